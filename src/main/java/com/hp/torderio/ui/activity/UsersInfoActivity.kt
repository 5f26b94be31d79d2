/*
 * Shows the account profiles saved on this device as a list. The user can pick one or remove one.
 * The list is read as Gson JSON from the "profileBeanList" preferences under "profileBeanJson".
 * Picking an item saves its direct_seller_id as the logged-in user and returns it to the caller
 * under "change" with RESULT_OK. Deleting rewrites the stored JSON without that item, then removes
 * it from the in-memory list the adapter shows. Views are reached only through binding, which
 * onCreate sets before initView.
 */
package com.hp.torderio.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hp.torderio.BaseActivity
import com.hp.torderio.R
import com.hp.torderio.adapter.UsersInfoListAdapter
import com.hp.torderio.basebusiness.ui.login.LoginViewModel
import com.hp.torderio.basebusiness.ui.login.LoginViewModelFactory
import com.hp.torderio.databinding.ActivityUsersInfoBinding
import com.hp.torderio.model.user.ProfileBean

@Route(path = "/dashboard/UsersInfoActivity")

class UsersInfoActivity : BaseActivity() {
    var binding: ActivityUsersInfoBinding? = null
    private var loginViewModel: LoginViewModel? = null
    override fun initWidget() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.let {
            it.layoutManager = linearLayoutManager
        }

        val mSharedPreferences = getSharedPreferences("profileBeanList", Context.MODE_PRIVATE)
        val businessInfoBeanJson = mSharedPreferences.getString("profileBeanJson", null)
        // If nothing has been saved yet, the list stays empty and the screen shows no rows.
        var profileBeans = ArrayList<ProfileBean>()
        if (businessInfoBeanJson != null) {
            val gson = Gson()
            val type = object : TypeToken<List<ProfileBean>>() {}.type
            profileBeans = gson.fromJson(businessInfoBeanJson, type)
        }

        // The adapter and both click handlers share this same profileBeans list. Removing an item
        // from it and calling notifyDataSetChanged keeps the rows and the positions in step.
        val adapter = UsersInfoListAdapter(this, profileBeans)
        binding?.recyclerView?.let {
            it.adapter = adapter
        }
        adapter.setOnItemClickListener(object : UsersInfoListAdapter.ItemClickListener {
            override fun onItemClickListener(position: Int) {
                val bean: ProfileBean? = profileBeans?.get(position)
                val sharedPreferences: SharedPreferences =
                    this@UsersInfoActivity.getSharedPreferences(
                        "login_user",
                        Context.MODE_PRIVATE
                    )
                // commit writes synchronously, so the id is on disk before the activity finishes
                // and the caller handles the result.
                sharedPreferences.edit().putString("login_user_id", bean?.direct_seller_id).commit()
                val intent = Intent()
                intent.putExtra(
                    "change",
                    bean?.direct_seller_id
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onItemDeleteClickListener(position: Int) {
                try {
                    // This builds the list to store with every element except the one at position.
                    // For example, deleting position 1 from [A, B, C] stores [A, C].
                    val localTempList = ArrayList<ProfileBean>()
                    for (index in 0 until profileBeans.size) {
                        if (position == index) {
                            continue
                        } else {
                            localTempList.add(profileBeans[index])
                        }
                    }
                    val mSharedPreferences: SharedPreferences =
                        this@UsersInfoActivity.getSharedPreferences(
                            "profileBeanList",
                            Context.MODE_PRIVATE
                        )
                    val editor = mSharedPreferences.edit()
                    val g = Gson()
                    editor.putString("profileBeanJson", g.toJson(localTempList))
                    editor.commit()
                    // The stored list is written first, and the in-memory list is changed
                    // afterwards. A failure here leaves the stored data already updated.
                    try {
                        profileBeans.removeAt(position)
                        adapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * The back icon finishes without setResult, so the caller receives RESULT_CANCELED and no
     * "change" extra.
     */
    override fun initListener() {
        binding?.let {
            it.iconImage?.let {
                it.setOnClickListener(View.OnClickListener {
                    finish()
                })
            }
        }
    }

    override fun initActionBar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_users_info
        )
        // The view model is built through LoginViewModelFactory and given this activity for its
        // dialog before initView runs.
        loginViewModel = ViewModelProviders.of(
            this,
            LoginViewModelFactory()
        )
            .get(LoginViewModel::class.java)
        loginViewModel?.initDialog(this)
        initView(true)
    }


}
