/*
 * Shows the full draw result for one lottery issue and lets the user step to the previous or next
 * issue, or search for one by number. It starts from the LotteryNumber passed in the intent and
 * fills the summary views, sales figures and rule hints from it right away. Then it asks the
 * server for that issue's details. The reply reaches requestReceiver, then parseJson, which
 * replaces currentLotteryNumber, rebuilds the prize table for the lotid and redraws the summary
 * and sales views. Every later navigation makes the same getLotteryDetail call, and the previous
 * and next buttons stay disabled from each request until its reply arrives.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.joanzapata.iconify.widget.IconButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberAwardAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberAward;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;

/**
 * Implements OnEditorActionListener so the keyboard's search key on the search field runs the same
 * search as the search button.
 */
public class LotteryNumberDetailActivity extends LCBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private EditText searchEditText;
    private TextView descTextView;

    /**
     * The issue on screen and the single source every view and handler reads from. It starts as
     * the intent extra and is swapped for the parsed reply on each successful response, keeping
     * the same lotid throughout.
     */
    private LotteryNumber currentLotteryNumber;

    private TextView nameTextView;
    private TextView termTextView;
    private TextView dateTextView;
    private TextView numberTextView;
    private TextView otherTextView;
    private ImageView imageView;

    private ListView listView;
    private LotteryNumberAwardAdapter lotteryNumberAwardAdapter;

    private LinearLayout footerView;
    private ImageButton ib_share;
    private IconButton ib_info ;
    private TextView tv_condition, tv_example1, tv_example2, tv_desc;

    private TextView totalSaleTextView;
    private TextView totalSaleAllTextView;

    /**
     * One list reused for the prize table: it is cleared and refilled on every parse, then handed
     * to the adapter.
     */
    private final List<LotteryNumberAward> lotteryNumbeAwardList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lotterynumber_detail);

        super.setBackButton(this);

        // If the "lotteryNumber" extra is missing this is null, and the next line throws a
        // NullPointerException before any view is set up.
        currentLotteryNumber = (LotteryNumber) getIntent().getSerializableExtra("lotteryNumber");
        // Copies the lotid into the inherited lotid field. The click handlers, the visibility
        // rules below and each prize row use that field rather than re-reading the model.
        lotid = currentLotteryNumber.getLotid();

        // initSummary must run before setSummary, because setSummary writes into the views it
        // looks up. Both show the intent's data until the detail reply replaces it.
        initSummary();
        setSummary();
        setTotalSale();

        searchEditText = findViewById(R.id.et_search);
        searchEditText.setOnEditorActionListener(this);

        listView = findViewById(R.id.listView_detail);
        // The footer is inflated with no parent and attached before setAdapter, which older
        // ListView versions require for footer views. parseJson later shows or hides it and fills
        // descTextView.
        footerView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.view_lotterynumber_detail_footer, null);
        listView.addFooterView(footerView);
        descTextView = (TextView) footerView.findViewById(R.id.tv_desc);


        lotteryNumberAwardAdapter = new LotteryNumberAwardAdapter(LotteryNumberDetailActivity.this);
        listView.setAdapter(lotteryNumberAwardAdapter);


        ib_info = findViewById(R.id.ib_info);
        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lotnameurl = "https://" + lotid.replace("pl5","p5").replace("pl3","p3") + "." + ConstantsURL.getDomainUrl(LotteryNumberDetailActivity.this)+ "/art/rule/isapp/1.html";
                // For these two lotids the subdomain is the raw lotid and the path is the skills
                // info page, which replaces the rules address built above.
                if(lotid.equals("han41") || lotid.equals("kl8")){
                    lotnameurl = "https://" + lotid + "." + ConstantsURL.getDomainUrl(LotteryNumberDetailActivity.this)+ "/skills/info/isapp/1.html";
                }
                String title = LotteryNumberUtils.getLotnameByLotid(lotid) + "玩法规则";
                Intent intent = new Intent(LotteryNumberDetailActivity.this, ExternalLinksActivity.class);
                intent.putExtra("url", lotnameurl);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });

        ib_share = findViewById(R.id.ib_share);
        ib_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the "复制" label that setSummary appends, so the shared text holds only the
                // drawn numbers.
                String kj =numberTextView.getText().toString().replace("复制","");
                String shareUrl = "";
                // A share link is added only for lotids that isLebiLotid accepts; every other
                // lotid shares with an empty URL. The replacements map the internal id to the link
                // form, so "p5" becomes "pl5" and "qxc" becomes "7xc".
                if (LotteryNumberUtils.isLebiLotid(lotid)) {
                    shareUrl = "https://m.lottery.example/win/list/lotid/" + lotid.replace("qxc","7xc").replace("qlc","7lc").replace("p3","pl3").replace("p5","pl5") + ".html";
                }
                String subject = "示例网开奖号码";
                // The share text is "<lottery name>-<issue>期开奖号码: <numbers>". It is read from the
                // current issue, so it follows navigation.
                String content = LotteryNumberUtils.getLotnameByLotid(lotid) + "-" + currentLotteryNumber.getIssue() +"期开奖号码: " + CommonUtil.removeSpan(kj);
                share(shareUrl, subject, content);
            }
        });

        tv_condition = (TextView) findViewById(R.id.tv_condition);
        tv_example1 = (TextView) findViewById(R.id.tv_example1);
        tv_example2 = (TextView) findViewById(R.id.tv_example2);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        // Sets the rule hint views by lotid. kl8 hides the condition and description. The 3d, p3
        // and pl3 family shows both examples and hides the description. p5 and pl5 show only the
        // condition. Any other lotid keeps the layout's default visibility.
        if (lotid.equals("kl8")) {
            tv_condition.setVisibility(View.GONE);
            tv_desc.setVisibility(View.GONE);
        } else if (lotid.equals("3d") || lotid.equals("p3") || lotid.equals("pl3")) {
            tv_example1.setVisibility(View.VISIBLE);
            tv_example2.setVisibility(View.VISIBLE);
            tv_desc.setVisibility(View.GONE);
        } else if (lotid.equals("p5") || lotid.equals("pl5")) {
            tv_condition.setVisibility(View.VISIBLE);
            tv_example1.setVisibility(View.GONE);
            tv_example2.setVisibility(View.GONE);
            tv_desc.setVisibility(View.GONE);
        }



        // The first fetch asks for the intent's own issue, so the summary drawn above is redrawn
        // from the fuller server reply once it arrives.
        getLotteryDetail(currentLotteryNumber.getIssue());
    }

    private void initSummary() {
        nameTextView = findViewById(R.id.tv_name);
        termTextView = findViewById(R.id.tv_term_no);
        dateTextView = findViewById(R.id.tv_date);
        numberTextView = findViewById(R.id.tv_number);
        // Tapping the numbers copies "<name><issue>期开奖号码: <numbers>" to the clipboard with the
        // "复制" label removed. Unlike the share text, there is no dash after the name.
        numberTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String kj =numberTextView.getText().toString().replace("复制","");
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("", LotteryNumberUtils.getLotnameByLotid(lotid) + currentLotteryNumber.getIssue() +"期开奖号码: " + CommonUtil.removeSpan(kj)));
                Toast.makeText(LotteryNumberDetailActivity.this, "已经复制到剪贴板", Toast.LENGTH_LONG).show();
            }
        });
        otherTextView = findViewById(R.id.tv_other);
        imageView = findViewById(R.id.iv_logo);
    }

    /**
     * 设置摘要信息
     */
    private void setSummary() {
        // Renders the current issue into the summary views. Numbers are built as small HTML
        // strings passed to Html.fromHtml, so each part can have its own colour. With no model or
        // no lottery name it returns early, and the views keep whatever they showed before, logo
        // included.
        if (currentLotteryNumber == null || currentLotteryNumber.getLotteryName() == null) return;
        nameTextView.setText(currentLotteryNumber.getLotteryName());
        termTextView.setText(currentLotteryNumber.getIssue() + "期");
        dateTextView.setText(currentLotteryNumber.getRiqi());

        // qxc numbers without a comma are space-separated, and the last token is the back number.
        // For "1 2 3 4 5 6 7", the first six tokens are red, then a grey "+", then "7" in blue. A
        // value with no space gives one token, so it shows entirely in blue.
        if (currentLotteryNumber.getLotid().equals("qxc") && !StringUtils.isEmpty(currentLotteryNumber.getKjnum()) && currentLotteryNumber.getKjnum().indexOf(",") == -1) {
            StringBuffer numberBuffer = new StringBuffer();
            numberBuffer.append("<html><body>");

            numberBuffer.append("<font size=" + 17 + "px color='#cd0000'>");
            String[] numberStrings = currentLotteryNumber.getKjnum().split(" ");
            for (int i = 0; i < numberStrings.length - 1; ++i) {
                numberBuffer.append(numberStrings[i]);
                numberBuffer.append(" ");
            }
            numberBuffer.append("</font>");

            numberBuffer.append("<font color='#666666'>");
            numberBuffer.append("&nbsp;+&nbsp;");
            numberBuffer.append("</font>");

            numberBuffer.append("<font size=" + 17 + "px color='#227dbc'>");
            numberBuffer.append(numberStrings[numberStrings.length - 1]);
            numberBuffer.append("</font>");

            numberBuffer.append("<font size=" + 11 + "px color='#999999'>&nbsp;复制</font>");
            numberBuffer.append("</font>");
            numberBuffer.append("</body></html>");

            numberTextView.setText(Html.fromHtml(numberBuffer.toString()));
        } else if("3d".equals(currentLotteryNumber.getLotid())) {
            // 3d shows its whole number in one grey run, with no front/back split.
            StringBuffer lotteryNumberTextViewBuffer = new StringBuffer();
            lotteryNumberTextViewBuffer.append("<html><body>");
            lotteryNumberTextViewBuffer.append("<font size=" + 17 + "px color='#666666'>");
            lotteryNumberTextViewBuffer.append(currentLotteryNumber.getKjnum());
            lotteryNumberTextViewBuffer.append("</font>");
            lotteryNumberTextViewBuffer.append("<font size=" + 11 + "px color='#999999'>");
            lotteryNumberTextViewBuffer.append("&nbsp;复制");
            lotteryNumberTextViewBuffer.append("</font>");
            lotteryNumberTextViewBuffer.append("</font>");
            lotteryNumberTextViewBuffer.append("</body></html>");

            numberTextView.setText(Html.fromHtml(lotteryNumberTextViewBuffer.toString()));
        } else if(currentLotteryNumber.getKjnum() != null && currentLotteryNumber.getKjnum().indexOf(",") > -1) {
            // Comma-separated numbers with exactly two parts render as front and back. For "01 02
            // 03 04 05 06,07", "01 02 03 04 05 06" is red and "07" is blue. Any other part count
            // is shown as plain text without the "复制" label.
            String[] numberStrings = currentLotteryNumber.getKjnum().split(",");
            if (numberStrings.length == 2) {
                StringBuffer numberBuffer = new StringBuffer();
                numberBuffer.append("<html><body>");

                numberBuffer.append("<font size=" + 17 + "px color='#bc2238'>");
                numberBuffer.append(numberStrings[0]);
                numberBuffer.append("</font>");

                numberBuffer.append("<font color='#666666'>");
                numberBuffer.append("&nbsp;+&nbsp;");
                numberBuffer.append("</font>");

                numberBuffer.append("<font size=" + 17 + "px color='#227dbc'>");
                numberBuffer.append(numberStrings[1]);
                numberBuffer.append("</font>");

                numberBuffer.append("<font size=" + 11 + "px color='#999999'>&nbsp;复制</font>");
                numberBuffer.append("</font>");

                numberBuffer.append("</body></html>");

                numberTextView.setText(Html.fromHtml(numberBuffer.toString()));
            } else {
                numberTextView.setText(currentLotteryNumber.getKjnum());
            }
        } else {
            // Default case: the whole number in red with the "复制" label. A null kjnum is appended
            // by StringBuffer as the text "null".
            StringBuffer lotteryNumberTextViewBuffer = new StringBuffer();
            lotteryNumberTextViewBuffer.append("<html><body>");
            lotteryNumberTextViewBuffer.append("<font size=" + 17 + "px color='#cd0000'>");
            lotteryNumberTextViewBuffer.append(currentLotteryNumber.getKjnum());
            lotteryNumberTextViewBuffer.append("</font>");
            lotteryNumberTextViewBuffer.append("<font size=" + 11 + "px color='#999999'>&nbsp;复制</font>");
            lotteryNumberTextViewBuffer.append("</font>");
            lotteryNumberTextViewBuffer.append("</body></html>");

            numberTextView.setText(Html.fromHtml(lotteryNumberTextViewBuffer.toString()));
        }

        // The second line for 3d shows the sjh and sandan values, each digit coloured by
        // setLoteryNumberTextView according to whether it appears in the drawn number.
        if ("3d".equals(currentLotteryNumber.getLotid())) {
            StringBuffer lotteryNumberTextViewBuffer = new StringBuffer();
            lotteryNumberTextViewBuffer.append("<html><body>");
            lotteryNumberTextViewBuffer.append("<font size=" + 17 + "px color='#999999'>");
            lotteryNumberTextViewBuffer.append("模拟试机号: ");
            lotteryNumberTextViewBuffer.append("</font>");
            lotteryNumberTextViewBuffer.append(setLoteryNumberTextView(currentLotteryNumber.getSjh(), currentLotteryNumber.getKjnum()));
            lotteryNumberTextViewBuffer.append("&nbsp;&nbsp;");
            lotteryNumberTextViewBuffer.append("<font size=" + 17 + "px color='#999999'>");
            lotteryNumberTextViewBuffer.append("示例关注码: ");
            lotteryNumberTextViewBuffer.append("</font>");
            lotteryNumberTextViewBuffer.append(setLoteryNumberTextView(currentLotteryNumber.getSandan(), currentLotteryNumber.getKjnum()));
            lotteryNumberTextViewBuffer.append("</body></html>");

            otherTextView.setText(Html.fromHtml(lotteryNumberTextViewBuffer.toString()));
        } else if ("p3".equals(currentLotteryNumber.getLotid())) {
            // For p3 only, not pl3, the kjih2 value is shown unless it is empty or the placeholder
            // " * * * ", and kjih is shown when present. The spacing before kjih is added even
            // when kjih2 is skipped.
            StringBuffer lotteryNumberTextViewBuffer = new StringBuffer();
            lotteryNumberTextViewBuffer.append("<html><body>");
            if(!StringUtils.isEmpty(currentLotteryNumber.getKjih2()) && !currentLotteryNumber.getKjih2().equals(" * * * ")){
                lotteryNumberTextViewBuffer.append("<font size=" + 17 + "px color='#999999'>");
                lotteryNumberTextViewBuffer.append("模拟试机号: ");
                lotteryNumberTextViewBuffer.append("</font>");
                lotteryNumberTextViewBuffer.append(setLoteryNumberTextView(currentLotteryNumber.getKjih2(), currentLotteryNumber.getKjnum()));
            }
            if (!StringUtils.isEmpty(currentLotteryNumber.getKjih())) {
                lotteryNumberTextViewBuffer.append("&nbsp;&nbsp;");
                lotteryNumberTextViewBuffer.append("<font size=" + 17 + "px color='#999999'>");
                lotteryNumberTextViewBuffer.append("开机号: ");
                lotteryNumberTextViewBuffer.append("</font>");
                lotteryNumberTextViewBuffer.append(setLoteryNumberTextView(currentLotteryNumber.getKjih(), currentLotteryNumber.getKjnum()));
            }
            lotteryNumberTextViewBuffer.append("</body></html>");

            otherTextView.setText(Html.fromHtml(lotteryNumberTextViewBuffer.toString()));
        }

        // For every lotid except p3 and 3d, otherTextView shows kjih and is hidden when kjih is
        // empty. For p3 and 3d its visibility is left unchanged here.
        if (!"p3".equals(currentLotteryNumber.getLotid()) &&
                !"3d".equals(currentLotteryNumber.getLotid())) {
            if (!StringUtils.isEmpty(currentLotteryNumber.getKjih())) {
                otherTextView.setVisibility(View.VISIBLE);
                String prefix = "开机号：";
                if (currentLotteryNumber.getKjihissue() !=null) {
                    String _kjihissue = currentLotteryNumber.getKjihissue();
                    // Only the last three characters of kjihissue are kept, so "1234567" gives the
                    // prefix "567期开机号：". Shorter values are used whole.
                    if (currentLotteryNumber.getKjihissue().length() > 3) {
                        _kjihissue = _kjihissue.substring(currentLotteryNumber.getKjihissue().length() - 3, currentLotteryNumber.getKjihissue().length());
                    }
                    prefix = _kjihissue + "期开机号：";
                }

                StringBuffer lotteryNumberTextViewBuffer = new StringBuffer("");
                if (currentLotteryNumber.getKjih() != null && currentLotteryNumber.getKjih().indexOf(",") > -1) {
                    String[] numberStrings = currentLotteryNumber.getKjih().split(",");
                    // A two-part kjih gets the same red and blue front/back colouring as the main
                    // number, with the prefix as plain text in front of the markup.
                    if (numberStrings.length == 2) {
                        lotteryNumberTextViewBuffer.append(prefix);
                        lotteryNumberTextViewBuffer.append("<html><body>");
                        lotteryNumberTextViewBuffer.append("<font size=" + 17 + "px color='#cd0000'>");
                        lotteryNumberTextViewBuffer.append(numberStrings[0]);
                        lotteryNumberTextViewBuffer.append("</font>");
                        lotteryNumberTextViewBuffer.append("<font color='#666666'>");
                        lotteryNumberTextViewBuffer.append("&nbsp;+&nbsp;");
                        lotteryNumberTextViewBuffer.append("</font>");
                        lotteryNumberTextViewBuffer.append("<font size=" + 17 + "px color='#227dbc'>");
                        lotteryNumberTextViewBuffer.append(numberStrings[1]);
                        lotteryNumberTextViewBuffer.append("</font>");
                        lotteryNumberTextViewBuffer.append("</body></html>");

                        otherTextView.setText(Html.fromHtml(lotteryNumberTextViewBuffer.toString()));
                    } else {
                        // Any other part count, or a kjih without a comma, is shown as plain text
                        // after the prefix.
                        lotteryNumberTextViewBuffer.append(prefix);
                        lotteryNumberTextViewBuffer.append(currentLotteryNumber.getKjih() != null ? currentLotteryNumber.getKjih() : "");

                        otherTextView.setText(lotteryNumberTextViewBuffer.toString());
                    }
                } else {
                    lotteryNumberTextViewBuffer.append(prefix);
                    lotteryNumberTextViewBuffer.append(currentLotteryNumber.getKjih() != null ? currentLotteryNumber.getKjih() : "");

                    otherTextView.setText(lotteryNumberTextViewBuffer.toString());
                }
            } else {
                otherTextView.setVisibility(View.GONE);
            }
        }

        // The logo comes from the lotid, which stays the same across parses, so this just re-sets
        // the same resource after each reply.
        imageView.setImageResource(LotteryNumberUtils.getResidByLotid(currentLotteryNumber.getLotid()));
    }

    /**
     * Returns an HTML fragment with one font run per digit: red if the digit occurs anywhere in
     * prizeStr, grey otherwise. For otherNumber "123" and prizeStr "1 5 3", the digits 1 and 3 are
     * red and 2 is grey. If either argument is null or empty, otherNumber is returned unchanged.
     */
    private String setLoteryNumberTextView(String otherNumber, String prizeStr) {
        if (prizeStr != null && otherNumber != null && prizeStr.length() != 0 && otherNumber.length() != 0) {
            // A value with no spaces is spread out one character per token, so "123" becomes "1 2
            // 3" before splitting. Values that already contain spaces are split as they stand,
            // which allows multi-digit tokens.
            if (otherNumber.indexOf(" ") == -1) {
                StringBuffer lotteryNumberTextViewBuffer = new StringBuffer();
                for (int i = 0; i < otherNumber.length(); ++i) {
                    if (lotteryNumberTextViewBuffer.length() > 0) {
                        lotteryNumberTextViewBuffer.append(" ");
                    }

                    lotteryNumberTextViewBuffer.append("" + otherNumber.charAt(i));
                }

                otherNumber = lotteryNumberTextViewBuffer.toString();
            }

            String[] otherNumbers = otherNumber.split(" ");

            StringBuffer lotteryNumberTextViewBuffer = new StringBuffer();
            for (int i = 0; i < otherNumbers.length; ++i) {
                String color = "#999999";

                // The match is a plain substring test, so token "1" also counts as present when
                // prizeStr contains "10".
                if (prizeStr.indexOf(otherNumbers[i]) > -1)	{
                    color = "#cd0000";
                }

                lotteryNumberTextViewBuffer.append("<font size=" + 17 + "px color='" + color + "'>");

                lotteryNumberTextViewBuffer.append(otherNumbers[i]);

                lotteryNumberTextViewBuffer.append("</font>");
            }

            return lotteryNumberTextViewBuffer.toString();
        }

        return otherNumber;
    }

    /**
     * 设置总投注总金额
     */
    private void setTotalSale() {
        // Fills total sales and the prize pool from currentLotteryNumber. It is called once at
        // startup and again after each parse, so the views are looked up only on the first call.
        if (totalSaleTextView == null) {
            totalSaleTextView = findViewById(R.id.tv_kj_salesmoney);
        }

        // Sales are shown as the raw server string, and a null value shows as empty text.
        totalSaleTextView.setText(currentLotteryNumber.getXs() != null ? currentLotteryNumber.getXs() : "");

        if (totalSaleAllTextView == null) {
            totalSaleAllTextView = findViewById(R.id.tv_kj_salesallmoney);
        }

        // The whole pool row is hidden when jiangchi is null or empty, and shown again as soon as
        // a later issue has a value.
        if (StringUtils.isEmpty(currentLotteryNumber.getJiangchi())) {
            findViewById(R.id.ll_allamount).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_allamount).setVisibility(View.VISIBLE);
            totalSaleAllTextView.setText(currentLotteryNumber.getJiangchi());
        }
    }

    /**
     * Starts the progress indicator and requests lotDetails.php for the current lotid and the
     * given issue, with request code 0, which onResult requires. Previous and next stay disabled
     * until onResult re-enables them, so only one navigation request runs at a time.
     */
    private void getLotteryDetail(String issue) {
        super.startProgress(this);
        String url = ConstantsURL.getLotNumber_Base_Url(this) + "lotDetails.php?lotid=" + currentLotteryNumber.getLotid() + "&issue=" + issue ;
        ConnectionHelper.obtainInstance().httpGet(url, 0, requestReceiver, APPSUtil.getUserAgent(this));
        //防止重复点击
        findViewById(R.id.bt_pre).setEnabled(false);
        findViewById(R.id.bt_next).setEnabled(false);
    }

    /**
     * Blank input is ignored and the current issue stays on screen. On a reply with status "-1",
     * only the server message is toasted and nothing on screen changes.
     */
    private void parseJson(String json) {
        if (StringUtils.isBlank(json)) return;

        LotteryNumber lotteryNumber = null;

        try {
            // Gson maps the reply onto LotteryNumber. A JsonSyntaxException here happens before
            // any state is touched, so the catch below leaves the previous issue fully displayed.
            lotteryNumber = (new Gson()).fromJson(json, LotteryNumber.class);
            if ("-1".equals(lotteryNumber.getStatus())) {
                Utils.Toast(this, lotteryNumber.getMessage());
                return;
            }

            // The reply's lotid is overwritten with the current one before the swap, so the lotid
            // stays the same for the life of the screen whatever the server sends.
            lotteryNumber.setLotid(currentLotteryNumber.getLotid());
            currentLotteryNumber = lotteryNumber;

            // This local lotid shadows the inherited field. The two hold the same value, and the
            // rows below use this.lotid explicitly.
            String lotid = lotteryNumber.getLotid();
            String[] awardNames;
            String[] awardAmounts;
            // Picks the fixed prize names and default amounts by lotid, with the pl variants
            // sharing the p tables. Unknown lotids get empty arrays, so they produce no rows
            // unless they are kl8.
            if ("3d".equals(lotid)) {
                awardNames = LotteryNumberUtils.SD_AWARDS_ARRAY;
                awardAmounts = LotteryNumberUtils.SD_AMOUNT_ARRAY;
            } else if ("p5".equals(lotid) || "pl5".equals(lotid)) {
                awardNames = LotteryNumberUtils.P5_AWARDS_ARRAY;
                awardAmounts = LotteryNumberUtils.P5_AMOUNT_ARRAY;
            } else if ("p3".equals(lotid) || "pl3".equals(lotid)) {
                awardNames = LotteryNumberUtils.P3_AWARDS_ARRAY;
                awardAmounts = LotteryNumberUtils.P3_AMOUNT_ARRAY;
            } else if ("ssq".equals(lotid)) {
                awardNames = LotteryNumberUtils.SSQ_AWARDS_ARRAY;
                awardAmounts = LotteryNumberUtils.SSQ_AMOUNT_ARRAY;
            } else if ("dlt".equals(lotid)) {
                awardNames = LotteryNumberUtils.DLT_AWARDS_ARRAY;
                awardAmounts = LotteryNumberUtils.DLT_AMOUNT_ARRAY;
            } else if ("qlc".equals(lotid)) {
                awardNames = LotteryNumberUtils.QLC_AWARDS_ARRAY;
                awardAmounts = LotteryNumberUtils.QLC_AMOUNT_ARRAY;
            } else if ("qxc".equals(lotid)) {
                awardNames = LotteryNumberUtils.QXC_AWARDS_ARRAY;
                awardAmounts = LotteryNumberUtils.QXC_AMOUNT_ARRAY;
            } else {
                awardNames = new String[]{};
                awardAmounts = new String[]{};
            }

            // Cleared before refilling so rows from the previous issue never mix with the new
            // ones.
            lotteryNumbeAwardList.clear();

            // kl8 rows come straight from the "detail" array, which fastjson re-reads from the
            // same JSON. Each entry is an inner array of award, number and amount. An entry not of
            // size 3 still adds a row carrying only the lotid.
            if (lotid.equals("kl8")) {
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONArray detailArray = jsonObject.getJSONArray("detail");
                if (detailArray != null && detailArray.size() > 0) {
                    for (int i = 0; i < detailArray.size(); i++) {
                        JSONArray currentArray = detailArray.getJSONArray(i);

                        LotteryNumberAward lotteryNumberAward = new LotteryNumberAward();
                        lotteryNumberAward.setLotid(this.lotid);
                        if (currentArray.size() == 3) {
                            lotteryNumberAward.setAwards(currentArray.get(0).toString());
                            lotteryNumberAward.setNumber(currentArray.get(1).toString());
                            lotteryNumberAward.setAmount(currentArray.get(2).toString());
                        }

                        lotteryNumbeAwardList.add(lotteryNumberAward);
                    }
                }
            } else {
                // Row index i is the prize level. awardAmounts must be at least as long as
                // awardNames, since each row first takes awardAmounts[i] as its amount. Levels 0
                // to 2 may replace that amount with J1 to J3 from the reply. Levels 0 to 8 take
                // their number from Z1 to Z9, with "" when absent.
                for (int i = 0; i < awardNames.length; ++i) {
                    LotteryNumberAward lotteryNumberAward = new LotteryNumberAward();
                    lotteryNumberAward.setAwards(awardNames[i]);
                    lotteryNumberAward.setAmount(awardAmounts[i]);
                    lotteryNumberAward.setLotid(this.lotid);
                    String condition,desc,example1,example2;
                    switch (i) {
                        case 0:
                            // When the reply has no J1, the amount falls back to the table default
                            // for this level.
                            String jong1 = lotteryNumber.getJ1() != null ? lotteryNumber.getJ1() : awardAmounts[i];
                            String zhong1 = lotteryNumber.getZ1() != null ? lotteryNumber.getZ1() : "";
                            lotteryNumberAward.setAmount(jong1);
                            lotteryNumberAward.setNumber(zhong1);
                            // The 3d family carries a text condition and two examples: the chosen
                            // number and the numbers that win with it. The other lotids carry an
                            // HTML condition of red front dots and blue back dots, plus a short
                            // "picked+back, matched+back" description.
                            if (lotid.equals("3d") || lotid.equals("p3") || lotid.equals("pl3")) {
                                condition = "选号号码与当期公布的中奖号码的3位数按位数全部相同";
                                example1 = "123";
                                example2 = "123";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setExample1(example1);
                                lotteryNumberAward.setExample2(example2);
                            } else if (lotid.equals("p5") || lotid.equals("pl5")) {
                                // p5 and pl5 get a condition only, with no description or
                                // examples.
                                condition = "①②③④⑤ 定位中5码";
                                lotteryNumberAward.setCondition(condition);
                            } else if (lotid.equals("ssq")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●●</font><font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "选6+1中6+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }  else if (lotid.equals("dlt")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●</font><font size=" + 11 + "px color='#227dbc'>●●</font>";
                                desc = "选5+2中5+2";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qxc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>定位中6码 例:123456</font>+<font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "前区定位中6码，后区中1码 即6+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qlc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●●●</font>";
                                desc = "选7+0中7+0";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }
                            break;
                        case 1:
                            String jong2 = lotteryNumber.getJ2() != null ? lotteryNumber.getJ2() : awardAmounts[i];
                            String zhong2 = lotteryNumber.getZ2() != null ? lotteryNumber.getZ2() : "";
                            lotteryNumberAward.setAmount(jong2);
                            lotteryNumberAward.setNumber(zhong2);
                            if (lotid.equals("3d") || lotid.equals("p3") || lotid.equals("pl3")) {
                                condition = "当期摇出的中奖号码3位数中有任意两位数字相同，且选号号码与中奖号码的数字相同，顺序不限";
                                example1 = "112";
                                example2 = "112 211 121";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setExample1(example1);
                                lotteryNumberAward.setExample2(example2);
                            }  else if (lotid.equals("ssq")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●●</font><font size=" + 11 + "px color='#227dbc'></font>";
                                desc = "选6+1中6+0";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if (lotid.equals("dlt")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●</font><font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "选5+2中5+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qxc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>定位中6码:123456</font>+<font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "6+0";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qlc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●●</font><font size=" + 11 + "px color='#227dbc'>特码●</font>";
                                desc = "选7+0中6+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }
                            break;
                        case 2:
                            String jong3 = lotteryNumber.getJ3() != null ? lotteryNumber.getJ3() : awardAmounts[i];
                            String zhong3 = lotteryNumber.getZ3() != null ? lotteryNumber.getZ3() : "";
                            lotteryNumberAward.setAmount(jong3);
                            lotteryNumberAward.setNumber(zhong3);
                            if (lotid.equals("3d") || lotid.equals("p3") || lotid.equals("pl3")) {
                                condition = "当期摇出的中奖号码中3位数各不相同，且选号号码的三个数字与当期中奖号码相同，顺序不限";
                                example1 = "123";
                                example2 = "123 132 213 231 321 312";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setExample1(example1);
                                lotteryNumberAward.setExample2(example2);
                            } else if (lotid.equals("ssq")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●</font><font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "选6+1中5+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if (lotid.equals("dlt")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●</font>";
                                desc = "选5+2中5+0";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qxc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>定位中5码:12345*、*23456</font>+<font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "5+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }
                            else if(lotid.equals("qlc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●●</font>";
                                desc = "选7+0中6+0";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }
                            break;
                        case 3:
                            // From level 3 on, only the number comes from the reply. The amount
                            // stays the table default set before the switch.
                            String zhong4 = lotteryNumber.getZ4() != null ? lotteryNumber.getZ4() : "";
                            lotteryNumberAward.setNumber(zhong4);
                            if (lotid.equals("ssq")) {
                                // The <br> puts each alternative winning pattern on its own line:
                                // five front balls, or four front balls plus the back ball.
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●</font><br><font size=" + 11 + "px color='#cd00000'>●●●●</font><font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "选6+1中5+0或中4+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if (lotid.equals("dlt")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●</font><font size=" + 11 + "px color='#227dbc'>●●</font>";
                                desc = "选5+2中4+2";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qxc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>定位中5码:12345*、*23456</font><br><font size=" + 11 + "px color='#cd00000'>定位中4码:1234**、**3456</font>+<font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "5+0或4+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qlc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●</font><font size=" + 11 + "px color='#227dbc'>特码●</font>";
                                desc = "选7+0中5+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }
                            break;
                        case 4:
                            String zhong5 = lotteryNumber.getZ5() != null ? lotteryNumber.getZ5() : "";
                            lotteryNumberAward.setNumber(zhong5);
                            if (lotid.equals("ssq")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●</font><br><font size=" + 11 + "px color='#cd00000'>●●●</font><font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "选6+1中4+0或中3+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if (lotid.equals("dlt")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●</font><font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "选5+2中4+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qxc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>定位中4码:1234**、123*5*</font><br><font size=" + 11 + "px color='#cd00000'>定位中3码:123***、12**5*</font>+<font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "4+0或3+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qlc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●●</font>";
                                desc = "选7+0中5+0";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }
                            break;
                        case 5:
                            String zhong6 = lotteryNumber.getZ6() != null ? lotteryNumber.getZ6() : "";
                            lotteryNumberAward.setNumber(zhong6);
                            if (lotid.equals("ssq")) {
                                // Level 5 for ssq lists three alternatives, each on its own line:
                                // 2+1, 1+1 and 0+1.
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●</font><font size=" + 11 + "px color='#227dbc'>●</font><br><font size=" + 11 + "px color='#cd00000'>●</font><font size=" + 11 + "px color='#227dbc'>●</font><br><font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "选6+1中2+1或中1+1或中0+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if (lotid.equals("dlt")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●</font><font size=" + 11 + "px color='#227dbc'>●●</font>";
                                desc = "选5+2中3+2";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qxc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>123***、12**5*</font><br><font size=" + 11 + "px color='#cd00000'>定位中2码:12****、1*****6</font>+<font size=" + 11 + "px color='#227dbc'>●</font><br><font size=" + 11 + "px color='#cd00000'>定位中1码:1*****、**3***</font>+<font size=" + 11 + "px color='#227dbc'>●</font><br><font size=" + 11 + "px color='#cd00000'>定位中0码 ******</font>+<font size=" + 11 + "px color='#227dbc'>●</font>";
                                desc = "3+0或2+1或1+1或0+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qlc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●</font><font size=" + 11 + "px color='#227dbc'>特码●</font>";
                                desc = "选7+0中4+1";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }
                            break;
                        case 6:
                            String zhong7 = lotteryNumber.getZ7() != null ? lotteryNumber.getZ7() : "";
                            lotteryNumberAward.setNumber(zhong7);
                            if (lotid.equals("dlt")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●</font><font size=" + 11 + "px color='#227dbc'></font>";
                                desc = "选5+2中4+0";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            } else if(lotid.equals("qlc")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●●</font>";
                                desc = "选7+0中4+0";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }
                            break;
                        case 7:
                            // Levels 7 and 8 have text only for dlt. Other lotids with that many
                            // names get just the name, amount and number.
                            String zhong8 = lotteryNumber.getZ8() != null ? lotteryNumber.getZ8() : "";
                            lotteryNumberAward.setNumber(zhong8);
                            if (lotid.equals("dlt")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●</font><font size=" + 11 + "px color='#227dbc'>●</font><br><font size=" + 11 + "px color='#cd00000'>●●</font><font size=" + 11 + "px color='#227dbc'>●●</font>";
                                desc = "选5+2中3+1,2+2";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }
                            break;
                        case 8:
                            String zhong9 = lotteryNumber.getZ9() != null ? lotteryNumber.getZ9() : "";
                            lotteryNumberAward.setNumber(zhong9);
                            if (lotid.equals("dlt")) {
                                condition = "<font size=" + 11 + "px color='#cd00000'>●●●</font><br><font size=" + 11 + "px color='#cd00000'>●</font><font size=" + 11 + "px color='#227dbc'>●●</font><br><font size=" + 11 + "px color='#cd00000'>●●</font><font size=" + 11 + "px color='#227dbc'>●</font><br><font size=" + 11 + "px color='#227dbc'>●●</font>";
                                desc = "选5+2中3+0,1+2,2+1,0+2";
                                lotteryNumberAward.setCondition(condition);
                                lotteryNumberAward.setDesc(desc);
                            }
                            break;
                    }

                    lotteryNumbeAwardList.add(lotteryNumberAward);
                }
            }

            // Sales fall back from xs to touzhu, then to an empty string. currentLotteryNumber is
            // the same object as lotteryNumber here, so these writes fix the values that
            // setTotalSale reads.
            String totalSellAount = lotteryNumber.getXs() != null ? lotteryNumber.getXs() : (lotteryNumber.getTouzhu() != null ? lotteryNumber.getTouzhu() : "");
            currentLotteryNumber.setXs(totalSellAount);
            currentLotteryNumber.setJiangchi(lotteryNumber.getJiangchi());
            // The sales views and the summary are redrawn from the new issue before the adapter
            // gets the rebuilt list.
            setTotalSale();
            setSummary();

            lotteryNumberAwardAdapter.setData(lotteryNumbeAwardList, true);
            // The footer appears only when the reply has a non-blank buchong text, so it is hidden
            // again for issues without one.
            if (StringUtils.isBlank(lotteryNumber.getBuchong())) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
                descTextView.setText(lotteryNumber.getBuchong() != null ? lotteryNumber.getBuchong() : "");
            }
        } catch (JsonSyntaxException e) {
            // Only Gson syntax errors are caught, and they are logged with the raw JSON as the
            // tag.
            Log.d("parse json: " + json + ",", e.getMessage());
        }
    }

    /**
     * 点击按钮事件
     *
     * @param view
     */
    public void onButtonClick(View view) {
        // Previous and next use lastIssue and nextIssue from the current issue, so they only work
        // once the intent data or a reply supplies them. A blank value shows a toast and sends no
        // request.
        if (view.getId() == R.id.bt_pre) {
            if (StringUtils.isBlank(currentLotteryNumber.getLastIssue())) {
                Utils.Toast(this, "没有上一期啦");
            } else {
                getLotteryDetail(currentLotteryNumber.getLastIssue());
            }
        } else if (view.getId() == R.id.bt_next) {
            if (StringUtils.isBlank(currentLotteryNumber.getNextIssue())) {
                Utils.Toast(this, "已经是最新一期啦");
            } else {
                getLotteryDetail(currentLotteryNumber.getNextIssue());
            }
        } else if (view.getId() == R.id.bt_search) {
            search();
        }
    }

    /**
     * Accepts 1 to 3 characters or exactly 7; empty, 4 to 6, or more than 7 characters is rejected
     * with a toast. Short input is zero-padded to three characters and prefixed with the current
     * year, so "5" becomes "<year>005", "45" becomes "<year>045", and "123" becomes "<year>123".
     * The characters themselves are not checked to be digits.
     */
    private void search() {
        super.hideKeyboard();
        String resultText = searchEditText.getText().toString().trim();
        if (StringUtils.isBlank(resultText) || resultText.length() > 7 || (resultText.length() > 3 && resultText.length() < 7)) {
            Utils.Toast(LotteryNumberDetailActivity.this, "请输入正确的期号");
        } else {
            //短期号补全为带当前年份的期号
            if (resultText.length() > 0 && resultText.length() < 4) {
                // The year comes from GMT+08:00, not the device time zone, so near New Year it can
                // differ from the local calendar year.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
                int year = calendar.get(Calendar.YEAR);
                if (resultText.length() == 1) {
                    resultText = year + "00" + resultText;
                } else if (resultText.length() == 2) {
                    resultText = year + "0" + resultText;
                } else {
                    resultText = year + resultText;
                }
            }

            getLotteryDetail(resultText);
        }
    }

    /**
     * Returns true for every editor action, so all of them are consumed; only the search action
     * starts a lookup.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        return true;
    }
    /**
     * Handles every detail request made by getLotteryDetail. A valid body goes to parseJson, and
     * anything else shows a network error toast.
     */
    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only a response with request code 0, status 10200 and a non-empty body is parsed.
            // Anything else shows the network error toast.
            if (requestCode == 0 && status == 10200 && body != null && body.length() > 0) {
                parseJson(body);
            } else {
                ToastUtils.toast(LotteryNumberDetailActivity.this, "网络出现问题，请检查您的网络");
            }

            //防止重复点击
            findViewById(R.id.bt_pre).setEnabled(true);
            findViewById(R.id.bt_next).setEnabled(true);

            // The progress indicator is stopped last, after parsing and after the buttons are
            // re-enabled, on both success and failure.
            stopProgress();
        }
    };
}
