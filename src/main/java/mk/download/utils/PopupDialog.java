/*
 * A themed dialog plus a fluent Builder that assembles it. The setters only store text, listeners,
 * a custom view and the cancelable flag. create() then inflates the common layout and shows or
 * hides the title, message, custom area and each button depending on which values were set, and
 * sizes the window through setDialogStyle. createCustomView wraps a view supplied by the caller
 * with the same window sizing. The dialog reports each back press to an optional OnBackListener
 * after the default handling has run.
 */
package mk.download.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import mk.download.R;

public class PopupDialog extends Dialog
{
	private OnBackListener onBackListener;

	public PopupDialog(Context context)
	{
		super(context, R.style.vupdate_PopupDialog);
	}

	/**
	 * Default handling runs first, and it cancels only when the dialog is cancelable. The listener
	 * is still told about every back press, whether or not the dialog closed.
	 */
	public void onBackPressed()
	{
		super.onBackPressed();
		if (this.onBackListener != null)
			this.onBackListener.onBack();
	}

	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
	}

	public void setOnBackListener(OnBackListener onBackListener)
	{
		this.onBackListener = onBackListener;
	}

	/**
	 * Setters may be called in any order before create(). The content field is filled only inside
	 * create(), so setContentGravity throws NullPointerException if it is called before create().
	 */
	public static class Builder
	{
		private Context context;
		private String confirmButtonText;
		private String cancelButtonText;
		private String message;
		private String title;
		private View contentView;
		private DialogInterface.OnClickListener confirmButtonClickListener;
		private DialogInterface.OnClickListener cancelButtonClickListener;
		/**
		 * Defaults to false, so dialogs from create() ignore back and outside taps unless
		 * setCancelable(true) is called; createCustomView never reads this field.
		 */
		private boolean isCancleAble;
		private TextView content;

		public Builder(Context context)
		{
			this.context = context;
		}

		public PopupDialog create()
		{
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final PopupDialog dialog = new PopupDialog(context);
			// The layout is inflated with no parent, so its root layout params come from
			// addContentView, not from the XML.
			View layout = inflater.inflate(R.layout.dialog_common, null);
			dialog.addContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			// The divider between the buttons is hidden as soon as either button is missing.
			View btnLine=layout.findViewById(R.id.dialog_btn_line);
			// isEmpty treats both null and "" as missing. If text is set without a listener, the
			// button shows but gets no click handler here.
			if (!TextUtils.isEmpty(confirmButtonText))
			{
				((TextView)layout.findViewById(R.id.btn_confirm)).setText(confirmButtonText);
				if (confirmButtonClickListener != null)
				{
					layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v)
						{
							// Only the listener runs on a click; the dialog stays open unless the
							// listener dismisses it.
							confirmButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else
			{
				layout.findViewById(R.id.btn_confirm).setVisibility(View.GONE);
				btnLine.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(cancelButtonText))
			{
				((TextView)layout.findViewById(R.id.btn_cancel)).setText(cancelButtonText);
				if (cancelButtonClickListener != null)
				{
					layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v)
						{
							cancelButtonClickListener.onClick(dialog,
									DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}

			} else
			{
				layout.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
				btnLine.setVisibility(View.GONE);
			}

			// With no text for either button, this re-shows the confirm button hidden above and
			// makes it a plain dismiss. It must stay after both button blocks, and the divider
			// remains hidden.
			if (TextUtils.isEmpty(confirmButtonText)
					&& TextUtils.isEmpty(cancelButtonText))
			{
				layout.findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
				layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						dialog.dismiss();

					}
				});
			}

			content = ((TextView)layout.findViewById(R.id.txt_content));
			// Unlike the buttons, this is a null check only, so setMessage("") shows an empty text
			// view instead of hiding it.
			if (message != null)
			{
				content.setText(message);
			} else
			{
				content.setVisibility(View.GONE);
			}

			if (title != null)
			{
				((TextView)layout.findViewById(R.id.txt_title)).setText(title);
			} else
			{
				layout.findViewById(R.id.txt_title).setVisibility(View.GONE);
			}

			if (contentView != null)
			{
				((LinearLayout)layout.findViewById(R.id.layout_customer)).addView(contentView, new
						LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			} else
			{
				layout.findViewById(R.id.layout_customer).setVisibility(View.GONE);
			}
			// The same view is set again as the content after being added above; the window style
			// is applied only after this.
			dialog.setContentView(layout);
			setDialogStyle(dialog);
			dialog.setCancelable(isCancleAble);
			return dialog;
		}

		/**
		 * Uses only the context. Title, message, buttons and the cancelable flag set on this
		 * builder have no effect here.
		 */
		public PopupDialog createCustomView(View layout)
		{
			PopupDialog dialog = new PopupDialog(context);
			dialog.addContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			dialog.setContentView(layout);
			setDialogStyle(dialog);
			return dialog;
		}

		public PopupDialog.Builder setCancelable(boolean cancelable)
		{
			isCancleAble = cancelable;
			return this;
		}

		public void setContentGravity(int gravity)
		{
			content.setGravity(gravity);
		}

		public PopupDialog.Builder setContentView(View view)
		{
			contentView = view;
			return this;
		}

		/**
		 * Pads the window on both sides by a ninth of the display width and lets the height follow
		 * the content. For example, a 1080 px display gives 120 px per side, leaving 840 px.
		 * Integer division truncates, so a 1000 px width gives 111 px.
		 */
		public void setDialogStyle(Dialog dialog)
		{
			WindowManager windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Window window = dialog.getWindow();
			window.getDecorView()
					.setPadding(
							windowManager.getDefaultDisplay().getWidth() / 9, 0,
							windowManager.getDefaultDisplay().getWidth() / 9,
							0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
		}

		public PopupDialog.Builder setMessage(String message)
		{
			this.message = message;
			return this;
		}


		public PopupDialog.Builder setNegativeButton(int textResId,
				DialogInterface.OnClickListener listener)
		{
			// getText returns a CharSequence, so this cast holds only for unstyled strings. A
			// styled resource returns a Spanned and throws ClassCastException; the same applies to
			// the other resource-id setters.
			cancelButtonText = ((String)this.context.getText(textResId));
			cancelButtonClickListener = listener;
			return this;
		}

		public PopupDialog.Builder setPositiveButton(int textResId,
				DialogInterface.OnClickListener listener)
		{
			confirmButtonText = ((String)this.context.getText(textResId));
			confirmButtonClickListener = listener;
			return this;
		}

		public PopupDialog.Builder setTitle(int titleResId)
		{
			title = ((String)this.context.getText(titleResId));
			return this;
		}

		public PopupDialog.Builder setMessage(int messageResId)
		{
			message = ((String)this.context.getText(messageResId));
			return this;
		}

		public PopupDialog.Builder setTitle(String title)
		{
			this.title = title;
			return this;
		}

		public PopupDialog.Builder setNegativeButton(String text,
				DialogInterface.OnClickListener listener)
		{
			cancelButtonText = text;
			cancelButtonClickListener = listener;
			return this;
		}

		public PopupDialog.Builder setPositiveButton(String text,
				DialogInterface.OnClickListener listener)
		{
			confirmButtonText = text;
			confirmButtonClickListener = listener;
			return this;
		}
	}

	/**
	 * Invoked from onBackPressed after the default handling.
	 */
	public static abstract interface OnBackListener
	{
		public abstract void onBack();
	}
}
