/*
 * Lets the user pick a result format for the lottery named by the "lotid" extra and saves the
 * choice in preferences under keys that include that lotid. onCreate builds the title, fills the
 * spinner from a string array and restores the saved index. Tapping OK runs checkfields, which
 * here always returns true, and then submitRemind. submitRemind stores the index, and also the
 * text field when the last shown option is chosen, then shows a dialog whose button returns
 * RESULT_OK and closes the activity.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.PreferencesUtils;

/**
 * 设置结果格式
 *
 */
public class SSSetNewlineActivity extends LCBaseActivity {
    private Button bt_OK;
    private Spinner sp_1;
    private EditText et_field1;
    private String lotid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss_set_newline);
        super.setBackButton(this);
        // Without the extra, lotid stays null and the preference keys end in the text "null".
        if (getIntent().getExtras().containsKey("lotid")) {
            this.lotid = (String) getIntent().getExtras().get("lotid");
        }

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        String lotname = LotteryNumberUtils.getLotnameByLotid(this.lotid);
        // Only these four lottery names get the extra suffix in the title.
        if (lotname != null && (lotname.equals("新疆时时彩") || lotname.equals("天津时时彩") || lotname.equals("重庆时时彩") || lotname.equals("重庆时时彩-欢乐生肖"))) {
            lotname = lotname + "五星";
        }
        tv_title.setText("设置" + lotname + "结果格式");
        et_field1 = (EditText) findViewById(R.id.et_field1);

        final ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.spinner_showed_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);
            }

            @Override
            public int getCount() {
                // Reporting one less than the real count means the spinner never offers the final
                // entry of the string array. For example, an array of 5 strings gives options at
                // positions 0 to 3.
                return super.getCount() - 1;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_option_items);
        adapter.addAll(getResources().getStringArray(R.array.newline_ss_titles));
        sp_1 = (Spinner) findViewById(R.id.sp_1);
        sp_1.setAdapter(adapter);

        // The index stored by an earlier submitRemind for this same lotid is restored here.
        int position = PreferencesUtils.getInt(this, "newline_ss_index_" + this.lotid);
        sp_1.setSelection(position);
        // A restored position of 3 reveals the text field, prefilled with the saved text.
        if (sp_1.getSelectedItemPosition() == (3)) {
            et_field1.setVisibility(View.VISIBLE);
            String separateStr = PreferencesUtils.getString(this, "newline_ss_" + this.lotid);
            et_field1.setText(separateStr);
        }

        sp_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection hides and clears the text field, whichever option is chosen.
                et_field1.setVisibility(View.GONE);
                et_field1.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bt_OK = (Button) findViewById(R.id.bt_OK);
        bt_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkfields())
                    return;

                submitRemind();
            }
        });

    }

    private void submitRemind() {
        // The index is saved for every option, but the text is saved only for the last shown
        // option. getAdapter().getCount() uses the overridden count, so that comparison targets
        // the last visible position.
        PreferencesUtils.putInt(this, "newline_ss_index_" + this.lotid, sp_1.getSelectedItemPosition());
        if (sp_1.getSelectedItemPosition() == sp_1.getAdapter().getCount() - 1) {
            PreferencesUtils.putString(this, "newline_ss_" + this.lotid, et_field1.getText().toString());
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("保存成功")
                .setMessage("")
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent();
                        // The result intent carries no data; the caller only receives RESULT_OK.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
        dialog.show();
    }

    private boolean checkfields() {
        return true;

    }

}
