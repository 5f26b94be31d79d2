/*
 * Builds a PopupDialog with a single text field whose mode comes from isSign. Mode 1 sets a tag
 * title, a 10-character limit and one line, mode 2 only sets a hint, and mode 3 sets a nickname
 * title and hint; other values keep the layout defaults and the limit of 24. A TextWatcher caps
 * the length, strips newlines and updates the counter, and a delayed task focuses the field and
 * raises the keyboard. Both buttons report through the listener given to setCloseClick, and
 * confirm first stores the entered text in the button's tag.
 */
package com.mk.module.dashboard.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hp.torderio.utils.DensityUtils
import mk.download.utils.PopupDialog
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DialogTagEditBinding

class TagEditDialog {

    class Builder(private val context: Context, var isSign: Int) : View.OnClickListener {

        private var dialog: PopupDialog? = null
        var mBinding: DialogTagEditBinding? = null
        /**
         * The maximum text length, used by both the watcher and the hints; create() lowers it to
         * 10 for isSign 1 before the watcher is attached.
         */
        var limitSize = 24
        private var click: View.OnClickListener? = null

        private fun initView() {
            mBinding?.btnCancel?.setOnClickListener(this)
            mBinding?.btnConfirm?.setOnClickListener(this)
            // Runs 300 ms after create() has shown the dialog, placing the cursor after any
            // existing text before asking for the keyboard.
            mBinding?.btnConfirm?.postDelayed(Runnable {
                mBinding?.txtContent?.requestFocus()
                mBinding?.txtContent?.setSelection(mBinding?.txtContent?.text?.length ?: 0)
                showInput(mBinding?.txtContent, context)
            }, 300)
        }

        fun create(): PopupDialog? {
            val builder: PopupDialog.Builder = PopupDialog.Builder(context)
            val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_tag_edit, null)
            mBinding = DataBindingUtil.bind(rootView)
            when (isSign) {
                1 -> {
                    limitSize = 10
                    mBinding?.txtTitle?.text = context.resources.getString(R.string.lable_tag_add)
                    mBinding?.txtContent?.setLines(1)
                    // Only this mode writes the counter up front; in the other modes the counter
                    // keeps the layout's text until the first edit updates it.
                    mBinding?.wordSize?.text = "0/$limitSize"
                    mBinding?.txtContent?.hint = context.resources.getString(R.string.lable_sign_edit_text_title, limitSize.toString())
                }
                2 -> {
                    mBinding?.txtContent?.hint = context.resources.getString(R.string.lable_tag_edit_text_title, limitSize.toString())
                }
                3 -> {
                    mBinding?.txtTitle?.text = context.resources.getString(R.string.lable_nick)
                    mBinding?.txtContent?.hint = context.resources.getString(R.string.lable_nick_edit_text_title, limitSize.toString())
                }
                else -> {

                }
            }
            mBinding?.txtContent?.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Calling setText inside this callback fires the watcher again. With a limit of
                // 10, pasting 13 chars truncates the text to 10, moves the cursor to 10 and shows
                // 10/10, and the nested call then finds a length of 10, within the limit.
                override fun afterTextChanged(p0: Editable?) {
                    p0?.let {
                        if (it.length <= limitSize) {
                            mBinding?.wordSize?.text = "${it.length}/$limitSize"
                        } else {
                            mBinding?.txtContent?.setText(it.subSequence(0, limitSize).toString())
                            mBinding?.txtContent?.setSelection(limitSize)
                            mBinding?.wordSize?.text = "$limitSize/$limitSize"
                        }
                    }
                    // Newlines are removed after the length check, and the cursor is moved to the
                    // end because setText resets it.
                    if (mBinding!!.txtContent.text.contains("\n")) {
                        mBinding!!.txtContent.setText(mBinding!!.txtContent.getText().toString().replace("\n", ""))
                        mBinding!!.txtContent.setSelection(mBinding!!.txtContent.getText().length)
                    }
                }
            })
            dialog = builder.create()
            dialog?.show()
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            //获取dialog对应的window
            val window = dialog?.window
            window?.decorView?.setPadding(DensityUtils.dp2px(context, 35f), 0, DensityUtils.dp2px(context, 35f), 0)
            dialog?.setContentView(rootView)
            initView()
            return dialog
        }

        /**
         * This listener receives both cancel and confirm taps; on confirm it can read the entered
         * text from the clicked view's tag.
         */
        fun setCloseClick(click: View.OnClickListener?) {
            this.click = click
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.btn_confirm -> {
                    val content = mBinding?.txtContent?.text.toString()
                    // Empty input is rejected only in tag mode, and the early return keeps the
                    // dialog open and skips the listener.
                    if (content.isEmpty() && isSign == 1) {
                        Toast.makeText(context, "标签内容不能为空", Toast.LENGTH_SHORT).show()
                        return
                    }
                    v.tag = content
                }
            }
            // Every other button, including cancel, reaches this point, so the listener runs
            // before the dialog closes.
            click?.onClick(v)
            dialog?.dismiss()
        }

        fun showInput(view: View?, context: Context?) {
            // Asks the system input method to show the keyboard for the given view with the
            // SHOW_FORCED flag.
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }
}
