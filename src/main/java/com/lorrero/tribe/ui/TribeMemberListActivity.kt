/*
 * Shows a tribe's members with a search box above them. onCreate fills forumId from the intent,
 * parses the "tribe_info" JSON into a TribeBean and creates two fragments that share one
 * container: the full member list at index 0 and the search matches at index 1. Typing filters the
 * full fragment's current members and pushes the matches into the second fragment, which is then
 * shown. Clearing the text switches back. selectFragment is the only place that adds, shows or
 * hides these fragments.
 */
package com.lorrero.tribe.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.BaseFragment
import com.lorrero.base.ui.SelectionListener
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.TouchEmptyCloseKeyBoardUtils
import com.lorrero.tribe.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.google.android.material.textfield.TextInputEditText

@Route("tribeMemberList")
class TribeMemberListActivity : BaseActivity() {

    /**
     * hideKeyBoard does nothing unless this is set.
     */
    var mTouchEmptyCloseKeyBoardUtils: TouchEmptyCloseKeyBoardUtils? = null

    /**
     * Filled by Router.injectParams in onCreate; it stays 0 when the intent carries no "forum_id".
     */
    @InjectParam(key = "forum_id")
    var forumId: Int = 0

    var tribe: TribeBean? = null
    lateinit var tribeMemberListFragment: TribeMemberListFragment
    lateinit var tribeMatchMemberFragment: TribeMatchMemberListFragment

    var fragments: MutableList<BaseFragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fragment argument bundle below is built, because that bundle reads
        // forumId.
        Router.injectParams(this)
        setContentView(R.layout.activity_tribe_member_list)
        tribe = JsonUtil.jsonStr2Instance(intent.getStringExtra("tribe_info"), TribeBean::class.java)
        setTopBarTitle(getString(R.string.tribe_member_list))
        val fragmentArgument = Bundle()
        fragmentArgument.putInt(
            "fragment_forum_id",
            forumId
        )
        // The cast assumes the fragment returned for this tag is a TribeMemberListFragment.
        tribeMemberListFragment =
            getFragmentWithTag(
                TribeMemberListFragment::class.java,
                TribeMemberListFragment::class.simpleName
            ) as TribeMemberListFragment
        tribeMemberListFragment.tribeBean = tribe
        // Only the full list fragment gets the forum id; the match fragment gets its data from the
        // search below.
        tribeMemberListFragment.arguments = fragmentArgument

        tribeMatchMemberFragment =
            getFragmentWithTag(
                TribeMatchMemberListFragment::class.java,
                TribeMatchMemberListFragment::class.simpleName
            ) as TribeMatchMemberListFragment
        tribeMatchMemberFragment.tribeBean = tribe

        // Insertion order fixes the indices used by selectFragment: 0 is the full list, 1 is the
        // matches.
        fragments.add(tribeMemberListFragment)
        fragments.add(tribeMatchMemberFragment)

        selectFragment(0, 0)
        val inputEditText = findViewById<TextInputEditText>(R.id.search_member_text)
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty box shows the full list again and sends onItemUnselected to the match
                // fragment if it implements SelectionListener.
                if (s == null || s.isEmpty()) {
                    selectFragment(0, 1)

                } else {
                    // Example: the query " Ab " is trimmed and lowercased to "ab". It matches
                    // "Abby" and "abc" but not "Cab". Only the query is trimmed, so a nickname
                    // with a leading space never matches.
                    selectFragment(1, 0)
                    // case-insensitive prefix match on nickname
                    var result = ArrayList<User>()
                    // Matches are taken again from the full fragment's current member list on
                    // every text change.
                    for(user in tribeMemberListFragment.getMemberList()){
                        if (user.nickname.toLowerCase().startsWith(s.toString().trim().toLowerCase())){
                            result.add(user)
                        }
                    }

                    // On each change the match list is replaced and initData runs again to
                    // redisplay it.
                    tribeMatchMemberFragment.memberList = result
                    tribeMatchMemberFragment.initData()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Records indices already added, so a fragment whose add is still pending, with isAdded still
     * false, is not added a second time.
     */
    private val addedFragmentIds = HashSet<Int>()
    /**
     * Adds the fragment at index if needed, shows it, hides every other fragment and notifies both
     * the new and the previous fragment if they implement SelectionListener.
     * commitAllowingStateLoss lets this run after state is saved without throwing, but such a
     * change may be lost if state is later restored.
     */
    private fun selectFragment(index: Int, preIndex: Int) {
        val selectedFragment = fragments[index]
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (!selectedFragment.isAdded && !addedFragmentIds.contains(index)) {
            addedFragmentIds.add(index)
            fragmentTransaction.add(
                R.id.fragment_container,
                selectedFragment,
                selectedFragment.javaClass.simpleName
            )
        }
        val count = fragments.size
        for (i in 0 until count) {
            val fragment = fragments[i]
            if (index == i) {
                fragmentTransaction.show(fragment)
            } else {
                fragmentTransaction.hide(fragment)
            }
        }
        if (selectedFragment is SelectionListener) {
            (selectedFragment as SelectionListener).onItemSelected()
        }
        // A negative preIndex skips the unselected notification.
        if (preIndex >= 0) {
            val preFragment = fragments[preIndex]
            if (preFragment is SelectionListener) {
                (preFragment as SelectionListener).onItemUnselected()
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Closes the keyboard opened for the search box each time the screen returns to the
        // foreground.
        hideKeyBoard()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    private fun hideKeyBoard() {
        if (mTouchEmptyCloseKeyBoardUtils != null) {
            mTouchEmptyCloseKeyBoardUtils!!.closeKeyboard(
                findViewById(R.id.search_member_text),
                this
            )
        }
    }
}
