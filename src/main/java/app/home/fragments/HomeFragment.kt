package app.home.fragments

import ads.codes.RecipeContent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.content.CategoryAdapter
import app.content.HomeContentAdapter
import app.content.HomePagerAdapter
import common.BaseActivity
import com.valronex.recetasperuanas.R
import com.google.android.material.tabs.TabLayout
import data.AppData
import java.util.Objects

/**
 * LandingPage of the application.
 * In this user will be seeing,
 * 1) Image Slider with featured content.
 * 2) Latest content.
 * 3) Category list.
 * 4) Top content.
 */
class HomeFragment : Fragment() {

    /** Slider view pager for featured. */
    private var sliderPager: ViewPager? = null
    /** Slider tab indicator for featured. */
    private var tabLayout: TabLayout? = null
    /** Slider Adapter object for featured. */
    private var pagerAdapter: HomePagerAdapter? = null
    /** Category list. */
    private var categoryList: RecyclerView? = null
    /** Latest content list. */
    private var latestContentList: RecyclerView? = null
    /** Top content list. */
    private var topContentList: RecyclerView? = null
    /** category view all. */
    private var categoryViewAll: TextView? = null
    /** Top content view all. */
    private var topContentViewAll: TextView? = null
    /** Latest content view all. */
    private var latestContentViewAll: TextView? = null
    /** Adapter for the latest and top content lists. */
    private var adapter: HomeContentAdapter? = null

    /**
     * Inflates with attachToRoot false; the inflated view is returned, not added to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate home view
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Initialization
        sliderPager = view.findViewById(R.id.slider_pager)
        tabLayout = view.findViewById(R.id.tabLayout)
        categoryList = view.findViewById(R.id.rv_category_list)
        latestContentList = view.findViewById(R.id.rv_latest_content_list)
        topContentList = view.findViewById(R.id.rv_top_content_list)
        categoryViewAll = view.findViewById(R.id.category_view_all)
        topContentViewAll = view.findViewById(R.id.top_content_view_all)
        latestContentViewAll = view.findViewById(R.id.latest_content_view_all)

        //Assigning title for this page.
        Objects.requireNonNull(((requireActivity() as BaseActivity).getActionBarHelper())).setTitle(getString(R.string.home_title))

        //Looking up the section containers.
        val homeLayout: ConstraintLayout = requireActivity().findViewById(R.id.home_main)
        homeLayout.getViewById(R.id.category_parent) as ConstraintLayout
        homeLayout.getViewById(R.id.top_content_parent) as ConstraintLayout
        homeLayout.getViewById(R.id.last_content_parent) as ConstraintLayout

        //Setting up latest content.
        adapter = HomeContentAdapter(requireActivity(), AppData.INSTANCE.latestContent ?: ArrayList<RecipeContent>())
        latestContentList!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The cast on the next line relies on this exact animator type being set here. Setting its
        // supportsChangeAnimations would otherwise fail.
        latestContentList!!.itemAnimator = DefaultItemAnimator()
        (Objects.requireNonNull(latestContentList!!.getItemAnimator()) as DefaultItemAnimator).supportsChangeAnimations = false
        latestContentList!!.adapter = adapter

        //Setting up top content.
        adapter = HomeContentAdapter(requireActivity(), AppData.INSTANCE.topContent ?: ArrayList<RecipeContent>())
        // Horizontal and not reversed, the same as the other two lists.
        topContentList!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        topContentList!!.itemAnimator = DefaultItemAnimator()
        (Objects.requireNonNull(topContentList!!.getItemAnimator()) as DefaultItemAnimator).supportsChangeAnimations = false
        topContentList!!.adapter = adapter

        //Setting up categories.
        val categoryAdapter = CategoryAdapter(requireActivity())
        categoryList!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        categoryList!!.itemAnimator = DefaultItemAnimator()
        (Objects.requireNonNull(categoryList!!.getItemAnimator()) as DefaultItemAnimator).supportsChangeAnimations = false
        categoryList!!.adapter = categoryAdapter

        // Creating Adapter object for the ViewPager.
        pagerAdapter = HomePagerAdapter(childFragmentManager, AppData.INSTANCE.featured ?: ArrayList<RecipeContent>())

        //Setting image slide.
        tabLayout!!.setupWithViewPager(sliderPager, false)
        sliderPager!!.adapter = pagerAdapter

        //Attaching click listener for manually selecting category.
        categoryViewAll!!.setOnClickListener(NavigationClickListener(this, 0))

        //Attaching click listener for manually expanding top content.
        topContentViewAll!!.setOnClickListener(NavigationClickListener(this, 1))

        //Attaching click listener for manually expanding latest content.
        latestContentViewAll!!.setOnClickListener(NavigationClickListener(this, 2))

    }
}
