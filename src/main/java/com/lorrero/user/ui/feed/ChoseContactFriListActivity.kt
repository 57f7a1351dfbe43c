/*
 * Lets the user pick a contact from two fragments that share one container: a default contact list
 * at index 0 and a search result list at index 1. Both fragments get the select type that the
 * router injects. Each change to the search text switches between them. Non-empty text passes the
 * keyword to the search fragment, reloads it if it is already attached, and shows it. Empty text
 * goes back to the default list. onCreate must fill the fragments list before the first
 * selectFragment call, because selectFragment indexes into that list.
 */
package com.lorrero.user.ui.feed

import android.os.Bundle
import android.text.Editable
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.BaseFragment
import com.lorrero.base.ui.SelectionListener
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.TouchEmptyCloseKeyBoardUtils
import com.lorrero.base.widget.SearchInputEditText
import com.lorrero.user.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

@Route(value = ["contact_fri_list"])
class ChoseContactFriListActivity : BaseActivity() {
    /**
     * Router.injectParams in onCreate fills this field from the key request_object_address; until
     * that call it holds its empty default.
     */
    @InjectParam(key = "request_object_address")
    var mRequestObjectAddress = ""


    /**
     * Forwarded to both fragments in onCreate after injection; it reads 0 if accessed before
     * Router.injectParams runs.
     */
    @InjectParam(key = "select_type")
    var mSelectType = 0;

    /**
     * Assigned in onCreate through getFragmentWithTag; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myContactFriListFragment: MyContactFriListFragment
    lateinit var searchContactFriListFragment: SearchContactFriListFragment

    // positions whose fragment has already been added to the container
    private val addedFragmentIds = HashSet<Int>()
    /**
     * The list index is the position that selectFragment takes, so insertion order in onCreate
     * fixes 0 as the default list and 1 as the search list.
     */
    var fragments: MutableList<BaseFragment> = ArrayList<BaseFragment>()

    var mTouchEmptyCloseKeyBoardUtils: TouchEmptyCloseKeyBoardUtils? = null;


    /**
     * Closes the keyboard for the search field; the safe call makes it a no-op while
     * mTouchEmptyCloseKeyBoardUtils is null.
     */
    private fun hideKeyBoard() {
        mTouchEmptyCloseKeyBoardUtils?.closeKeyboard(findViewById<SearchInputEditText>(R.id.search_member_text), this)
    }

    override fun onResume() {
        super.onResume()
        hideKeyBoard()
    }


    /**
     * Builds one transaction that shows fragments[position] and hides every other entry. It then
     * calls onItemSelected on the new fragment and onItemUnselected on the previous one, in that
     * order. A non-negative lastPosition must be a valid index into fragments.
     */
    private fun selectFragment(position: Int, lastPosition: Int) {
        val tobeSelectedFragment: Fragment = fragments[position]

        val ft = supportFragmentManager.beginTransaction()
        // The commit runs asynchronously, so isAdded stays false until it executes, and the set
        // catches a repeat call in the meantime. For example, typing "a" then "ab" quickly calls
        // selectFragment(1, 0) twice; the second call finds 1 in addedFragmentIds and skips the
        // add.
        if (!tobeSelectedFragment.isAdded && !addedFragmentIds.contains(position)) {
            addedFragmentIds.add(position)
            ft.add(R.id.fragment_container, tobeSelectedFragment, tobeSelectedFragment.javaClass.simpleName)
        }
        for (i in fragments.indices) {
            val fragment: Fragment = fragments[i]
            if (position == i) {
                ft.show(fragment)
            } else {
                ft.hide(fragment)
            }
        }
        // This runs before the transaction commits, so the selected fragment may not be visible
        // yet when it is notified.
        if (tobeSelectedFragment is SelectionListener) {
            (tobeSelectedFragment as SelectionListener).onItemSelected()
        }
        if (lastPosition >= 0) {
            val fragment = fragments[lastPosition]
            if (fragment is SelectionListener) {
                (fragment as SelectionListener).onItemUnselected()
            }
        }

        // Allowing state loss lets the switch happen from text callbacks even after the activity
        // state has been saved.
        ft.commitAllowingStateLoss() //切换到指定Fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before mSelectType is copied into the fragments below, or they would get
        // 0.
        Router.injectParams(this)
        setContentView(R.layout.activity_post_feed_contact_fir_list)
        findViewById<TextView>(R.id.textview_cancel).setOnClickListener { finish() }

        myContactFriListFragment = getFragmentWithTag(MyContactFriListFragment::class.java, MyContactFriListFragment::class.simpleName) as MyContactFriListFragment;
        myContactFriListFragment.mSelectType = mSelectType


        //搜索出来的fragment
        searchContactFriListFragment = getFragmentWithTag(SearchContactFriListFragment::class.java, SearchContactFriListFragment::class.simpleName) as SearchContactFriListFragment;
        searchContactFriListFragment.mSelectType = mSelectType

        fragments.add(myContactFriListFragment)
        fragments.add(searchContactFriListFragment)

        // Passing -1 as last position means fragment 0 gets onItemSelected only.
        selectFragment(0, -1)
        // Only afterTextChanged acts; it reacts to every edit, including each single character.
        findViewById<SearchInputEditText>(R.id.search_member_text).mOnSearchTextChangeListener = object : SearchInputEditText.OnSearchTextChangeListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Cleared text returns to the default list, with the search list (index 1) as the
                // one being unselected.
                if (s == null || s.isEmpty()) {
                    selectFragment(0, 1)
                } else {
                    // A fresh Bundle replaces the previous arguments on each edit; for example,
                    // text "ab" stores "ab" under KEY_WORD. A fragment that is not yet attached
                    // reads the keyword only from these arguments, while an attached one is
                    // reloaded at once with loadData(0).
                    val bundle = Bundle()
                    bundle.putString(SearchContactFriListFragment.KEY_WORD, s.toString())
                    searchContactFriListFragment.setArguments(bundle)
                    if (searchContactFriListFragment.isAdded) {
                        searchContactFriListFragment.loadData(0)
                    }
                    selectFragment(1, 0)
                    // Shows the keyboard again on the search field after the fragment switch.
                    AppUtils.showKeyBroad(findViewById<SearchInputEditText>(R.id.search_member_text))
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
