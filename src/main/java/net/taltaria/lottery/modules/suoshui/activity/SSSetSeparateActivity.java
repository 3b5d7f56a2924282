/*
 * Lets the user choose the separator used for one lottery, named by the "lotid" extra, and
 * persists the choice in preferences under keys that include that lotid. The spinner's entries
 * come from one of two string arrays depending on SuoshuiUtils.isP5SuoShui. The last shown option
 * means a custom separator typed into et_field1. checkfields validates that custom text as a
 * single non-digit character before submitRemind saves the index and the trimmed text, then
 * confirms with a dialog that returns RESULT_OK.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.suoshui.SuoshuiUtils;
import net.taltaria.lottery.utils.PreferencesUtils;

/**
 * 设置分隔符
 *
 */
public class SSSetSeparateActivity extends LCBaseActivity {
    private Button bt_OK;
    private Spinner sp_1;
    private EditText et_field1;
    private String lotid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss_set_separate);
        super.setBackButton(this);
        // If the extra is missing, lotid stays null and every preference key built below ends in
        // the text "null".
        if (getIntent().getExtras().containsKey("lotid"))
            this.lotid = (String) getIntent().getExtras().get("lotid");

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        String lotname = LotteryNumberUtils.getLotnameByLotid(this.lotid);
        if (lotname != null && (lotname.equals("新疆时时彩") || lotname.equals("天津时时彩") || lotname.equals("重庆时时彩") || lotname.equals("重庆时时彩-欢乐生肖"))) {
            lotname = lotname + "五星";
        }
        tv_title.setText("设置" + lotname + "分隔符");
        et_field1 = (EditText) findViewById(R.id.et_field1);

        final ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.spinner_showed_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);
            }

            @Override
            public int getCount() {
                // Dropping one from the count hides the final entry of the chosen array, so the
                // custom option is the last visible position, not the array's last string.
                return super.getCount() - 1;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_option_items);

        // The array is picked by lotid, so the options and the position of the custom entry depend
        // on which lottery is being configured.
        adapter.addAll(getResources().getStringArray(SuoshuiUtils.isP5SuoShui(this.lotid) ? R.array.separate_ss_p5_titles : R.array.separate_ss_titles));
        sp_1 = (Spinner) findViewById(R.id.sp_1);
        sp_1.setAdapter(adapter);

        // The index saved by an earlier submitRemind for this lotid is restored. Position 3 then
        // reveals the field with the saved custom separator.
        int position = PreferencesUtils.getInt(this, "separate_ss_index_" + this.lotid);
        sp_1.setSelection(position);
        if (sp_1.getSelectedItemPosition() == (3)) {
            et_field1.setVisibility(View.VISIBLE);
            String separateStr = PreferencesUtils.getString(this, "separate_ss_" + this.lotid);
            et_field1.setText(separateStr);
        }

        sp_1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the last visible option reloads the saved custom separator into the
                // field and shows it with a hint. Any other option hides the field and clears it,
                // so a stale custom value is never validated or saved.
                if (position == adapter.getCount() - 1) {
                    String separateStr = PreferencesUtils.getString(SSSetSeparateActivity.this, "separate_ss_" + SSSetSeparateActivity.this.lotid);
                    et_field1.setText(separateStr);
                    et_field1.setHint("填写自定义分隔符");
                    et_field1.setVisibility(View.VISIBLE);
                } else {
                    et_field1.setVisibility(View.GONE);
                    et_field1.setText("");
                }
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

    private boolean checkfields() {
        String input = et_field1.getText().toString();
        // Validation applies only to the custom option; every other choice passes. The input is
        // trimmed first, so "  ; " becomes ";", which has length 1, is not a digit and passes.
        // "ab" fails the length check and "7" fails the digit check.
        if (sp_1.getSelectedItemPosition() == sp_1.getAdapter().getCount() - 1) {
            if (input.trim().length() == 0) {
                LoginRegisterUtils.setErrorTips(et_field1, "不能为空");
                return false;
            }
            if (input.trim().length() > 1) {
                LoginRegisterUtils.setErrorTips(et_field1, "不能大于1位");
                return false;
            }

            // [0-9]* also matches an empty string, so the emptiness check above has to run first
            // to give its own message.
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(input.trim());
            if (isNum.matches()) {
                LoginRegisterUtils.setErrorTips(et_field1, "分隔符不能是数字");
                return false;
            }
        }

        return true;

    }

    private void submitRemind() {
        // The index is always stored. The custom text is stored trimmed, the same form checkfields
        // validated, so the saved value is exactly one character.
        PreferencesUtils.putInt(this, "separate_ss_index_" + this.lotid, sp_1.getSelectedItemPosition());
        if (sp_1.getSelectedItemPosition() == sp_1.getAdapter().getCount() - 1) {
            PreferencesUtils.putString(this, "separate_ss_" + this.lotid, et_field1.getText().toString().trim());
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("保存成功")
                .setMessage("")
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent();
                        // The intent is empty; the caller only learns that the setting was saved.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
        dialog.show();
    }

}
