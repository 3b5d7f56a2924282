/*
 * Shows a title-less confirm dialog with one checkbox and reports the box's state through
 * QuickreportListener when the confirm button is pressed. checked starts true and follows each
 * change of the box, while cancel only dismisses. setListener has to be called before the user can
 * confirm, since the confirm handler calls the listener without a null check.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import net.taltaria.common.R;

public class BSSCheckPhoneDialog extends Dialog {
	private CheckBox cb_status;
	private QuickreportListener listener;
	private final Context context;
	/**
	 * Mirrors cb_status once it is toggled; until then it stays true whatever the layout's initial
	 * box state.
	 */
	private boolean checked = true;

	public void setListener(QuickreportListener listener) {
		this.listener = listener;
	}

	/**
	 * 点击确认时回调，传入勾选框的状态
	 */
	public interface QuickreportListener {
		void onQuickreportSelected(boolean enabled);
	}

	public BSSCheckPhoneDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_bbs_checkphone);
		cb_status = (CheckBox) findViewById(R.id.cb_status);
		cb_status
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						checked = cb_status.isChecked();
					}
				});
		// 确认
		final Button bt_yes = (Button) findViewById(R.id.bt_yes);
		// 取消
		Button bt_no = (Button) findViewById(R.id.bt_no);
		bt_no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();

			}
		});

		bt_yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog is dismissed first, then the listener gets the current checkbox
				// state.
				dismiss();

				listener.onQuickreportSelected(checked);
			}
		});
	}

}
