// Interim stand-in until MainActivity.kt compiles (issue 5 deletes this file).
package com.valronex.recetasperuanas.activities;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {
}
