/*
 * Any activity that implements it hands out its ActionBarHelper through this one getter.
 */
package common;

import ui.ActionBarHelper;

/**
 * An activity whose action bar the fragments set up through an ActionBarHelper.
 */
public interface BaseActivity {
    ActionBarHelper getActionBarHelper();
}
