/*
 * Lets the user pick how to pay for a lebi statistics view, then returns that choice to the
 * caller. onCreate reads a Tongji from the tongji extra, and initView builds two price options
 * from it and shows them in a two-column grid. Tapping an option updates the selection flags, the
 * red summary text and kpi. Confirm either opens login when no user is stored, or finishes with
 * RESULT_OK carrying kpi as paytype.
 */
package net.taltaria.activity.lebi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.adapter.cqssc.PriceAdapter;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.model.Tongji;
import net.taltaria.model.cqssc.SetPrices;

public class TongjiPayActivity extends LCBaseActivity implements View.OnClickListener {

    /**
     * lotid is replaced by the Tongji's lotid in onCreate. kpi holds the key of the selected price
     * option and is what confirm returns as paytype.
     */
    private String lotid = "kl8", lotname = "", kpi = "";

    private LinearLayout ll_container;
    private TextView tv_selected_info1;

    private List<SetPrices> pricesArrayList;
    private PriceAdapter adapter1;

    private Tongji tongji;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lebi_tongji_pay);
        lotname = LotteryNumberUtils.getLebiLotnameByLotid(lotid);

        Intent intent = getIntent();
        // A Tongji under the tongji extra is required; its lotid, money and baomoney drive the
        // title, the analytics event and both prices.
        tongji = (Tongji) intent.getExtras().get("tongji");
        lotid = tongji.getLotid();
        // The event name uses the lotid read from the extra.
        MobclickAgent.onEvent(this, lotid + "_pay_choice");
        lotname = LotteryNumberUtils.getLebiLotnameByLotid(lotid);
        intent.getStringExtra("each_price");
        ((TextView) findViewById(R.id.tv_title)).setText(lotname + "乐币统计-支付");

        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);

        tv_selected_info1 = (TextView) findViewById(R.id.tv_selected_info1);

        initView();

    }

    private void initView() {

        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        pricesArrayList = new ArrayList<>();
        // Two options are built: single issue keyed sl and priced by getMoney, and monthly keyed
        // ba and priced by getBaomoney. List order sets grid order.
        SetPrices price1 = new SetPrices();
        price1.setName("单期");
        price1.setPrice(tongji.getMoney());
        price1.setKey("sl");
        pricesArrayList.add(price1);
        SetPrices price3 = new SetPrices();
        price3.setName("包月");
        price3.setPrice(tongji.getBaomoney());
        price3.setKey("ba");
        pricesArrayList.add(price3);

        if (pricesArrayList.size() > 0) {
            // The first option is preselected, so kpi holds sl and the summary is filled before
            // any tap.
            SetPrices price = pricesArrayList.get(0);
            price.setSelected(true);
            setSelectedOption(price);
            kpi = price.getKey();
        }

        LinearLayout contentLL = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_cqssc_price_gird, ll_container, false);

        TextView titleTV = (TextView) contentLL.findViewById(R.id.tv_title);
        titleTV.setText("需要支付乐币才可查看内容。请选择支付类型");

        setGridView(contentLL, pricesArrayList, 0);

        ll_container.addView(contentLL);
    }

    public void setGridView(LinearLayout contentLL, final List<SetPrices> prices, int index) {
        LCGridView gridView = (LCGridView) contentLL.findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 点中GridView中的项时项的背景色
        PriceAdapter priceAdpater = new PriceAdapter(TongjiPayActivity.this, index, true, lotid);
        priceAdpater.setData(prices, true);
        gridView.setNumColumns(2);
        gridView.setAdapter(priceAdpater);//给GridView设置适配器

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()//给GridView注册一个Item的点击事件
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {

                // prices is pricesArrayList in the call from initView, so clearing every flag and
                // setting the tapped one leaves exactly one option selected.
                for (int index = 0; index < pricesArrayList.size(); index++) {
                    pricesArrayList.get(index).setSelected(false);
                }
                SetPrices price = prices.get(pos);
                price.setSelected(true);

                setSelectedOption(price);

                kpi = price.getKey();

                // adapter1 is assigned at the end of setGridView, before any tap can reach this
                // listener, and setData redraws the grid with the new flags.
                adapter1.setData(pricesArrayList, true);

            }

        });

        adapter1 = priceAdpater;
    }

    /**
     * Builds HTML with the option name and its price in red, separated by four non-breaking
     * spaces, and renders it through Html.fromHtml. For example, picking monthly shows its name
     * and the getBaomoney value followed by 乐币.
     */
    private void setSelectedOption(SetPrices price) {
        Date now = new Date();
        long time = now.getTime();
        StringBuffer info = new StringBuffer();
        info.append("当前选择：").append("<font size=14px color='#cd0000'>").append(price.getName()).append("</font>").append("&nbsp;&nbsp;&nbsp;&nbsp;");
        info.append("需要支付：").append("<font size=14px color='#cd0000'>").append(price.getPrice()).append("乐币").append("</font>");
        tv_selected_info1.setText(Html.fromHtml(info.toString()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.bt_cancel == v.getId()) {
            finish();
        } else if (R.id.bt_confirm == v.getId()) {
            // Without a logged-in user the login screen opens with request code ConstantsURL.LOGIN, and this
            // screen stays open without returning a result.
            if (LoginRegisterUtils.getUser(this) == null) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("apiType", "LB_AND");
                startActivityForResult(intent, ConstantsURL.LOGIN);
            } else {
                // The caller receives the chosen key, sl or ba, under paytype.
                Intent intent = new Intent();
                intent.putExtra("paytype", kpi);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

}
