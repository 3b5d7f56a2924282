/*
 * An Android screen for a lottery "suoshui" tool. The user picks base numbers in grids and sets
 * filter conditions, each opened in a separate editor screen. The condition set is posted as form
 * parameters and the result is shown as text. The field suoshui holds the number lists and the
 * condition list, and reset() replaces it whenever the lottery changes. The "ssq" and "dlt"
 * lotteries, the lotteries SuoshuiUtils.isP5SuoShui accepts, and all other lotteries each use
 * their own request format, endpoint and result layout. The "ssq" and "dlt" path and the P5 path
 * return paged results kept in ssqResult; the other path returns one flat array that the "直转组"
 * button can convert.
 */
package net.taltaria.modules.suoshui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.taltaria.common.CommonUtil;
import net.taltaria.lebi.R;
import net.taltaria.lottery.http.ConnectionHelper;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.util.StringUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.widget.popmenu.PopmenuView;
import net.taltaria.modules.suoshui.SSConstant;
import net.taltaria.modules.suoshui.SuoshuiUtils;
import net.taltaria.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.modules.suoshui.adapter.SuoshuiZBAdapter;
import net.taltaria.modules.suoshui.model.SSBase;
import net.taltaria.modules.suoshui.model.SSItem;
import net.taltaria.modules.suoshui.model.SSRowBase;
import net.taltaria.modules.suoshui.model.SSSSQ;
import net.taltaria.modules.suoshui.model.Suoshui;
import net.taltaria.modules.suoshui.model.SuoshuiDLT;
import net.taltaria.modules.suoshui.model.SuoshuiP5;
import net.taltaria.modules.suoshui.model.SuoshuiSSQ;
import net.taltaria.modules.suoshui.model.SuoshuiSSQBlue;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
public class SuoshuiActivity extends LCBaseActivity implements AdapterView.OnItemClickListener {
    // Position of the current lottery in the tools menu list from
    // CommonUtil.getToolsLotNameList(true). It is passed to PopmenuView so the popup opens with
    // that entry highlighted.
    private int lotTypeSelectedMenuItem = 0;
    private ImageView iv_share;
    private ImageView iv_updown;
    private TextView tv_title;

    // Popup grid of lotteries, built with menu id 1; the listener below acts only on that id.
    private PopmenuView lotTypePopmenuView;

    // Current lottery id. It selects the model class, the visible grids, the editor screen and the
    // request format. getSoushuiResult overwrites it with the CommonUtil.getToolsLotid form before
    // building a request.
    private String lotid;

    // Display name of the current lottery. onCreate replaces this initial value from lotid. The
    // popup listener replaces it with the chosen menu title, and titles of the P5 branch and share
    // text are built from it.
    private String lotName = "福彩3D";

    // gridview1, gridview2, gridview3, gridviewNumbers4 and gridviewNumbers5 show the base number
    // lists 1, 2, 3, 14 and 15 of suoshui. A click toggles the SSItem at that position in the same
    // list.
    private GridView gridview1;
    private SuoshuiAdapter adapter1;

    private GridView gridview2;
    private SuoshuiAdapter adapter2;

    private GridView gridviewNumbers4;
    private SuoshuiAdapter adapterNumber4;

    private GridView gridviewNumbers5;
    private SuoshuiAdapter adapterNumber5;

    private ImageView iv_expand;
    private GridView gridview3;
    private SuoshuiAdapter adapter3;

    private GridView gridview4;
    private SuoshuiAdapter adapter4;

    // The conditions from suoshui.getZbList() that currently have values, in list order. List-row
    // positions, deleteZB indexes and the request's cons[i] numbering all refer to positions in
    // this list, not to each condition's own index.
    private List<SSBase> listViewData = new ArrayList<SSBase>();

    // Adapter for the list of active conditions; each row maps to the same position in
    // listViewData.
    private SuoshuiZBAdapter suoshuiZBAdapter;

    private ListView zbListView;

    private TextView tv_result_count;
    private TextView tv_pages;
    private TextView tv_result;
    private TextView tv_zzz;
    private ScrollView sv_contain;

    // Flattened result text from the last response on the path for lotteries that are neither
    // "ssq", "dlt" nor P5. The "直转组" toggle converts from this stored text, not from what is on
    // screen.
    private String result = "";

    // Model for the current lottery, recreated by reset(). All grid click handlers and request
    // building read and mutate its lists in place, so adapters must be rebound after it is
    // replaced.
    private Suoshui suoshui;

    // Last parsed paged response for the "ssq", "dlt" and P5 paths. It is null after reset(), in
    // which case the last-page button falls back to page 1.
    private SSSSQ ssqResult;

    // One-based page number sent with the next "ssq", "dlt" or P5 request.
    private int currentPage;

    private Spinner spinner1;
    private Spinner spinner2;
    // One adapter shared by both spinners, so both always offer the same choices. The two
    // selections are sent as the rongcuo range "a,b" or "a-b".
    private ArrayAdapter<String> rcAdapter;

    // Resolves which lottery to show, then builds the views. The id comes from the "lotid" extra,
    // else the id last chosen from the popup, which is saved under a preference key that includes
    // the class name, else "3d". After that the display name, the menu position and the title are
    // derived from it.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suoshui);

        MobclickAgent.onEvent(this, "suoshui");

        setBackButton(this);

        Intent intent = getIntent();

        lotid = intent.getStringExtra("lotid");

        if (StringUtils.isBlank(lotid)) {
            lotid = PreferencesUtils.getString(this, "PreferenceLastTimeLotid_" + this.getClass().toString());
        }
        if (StringUtils.isBlank(lotid)) {
            lotid = "3d";
        }

        // Three lottery names get the "五星" suffix so they match the entries in the tools menu
        // list. updateLotTypeSelectedMenuItem compares against that list by exact text.
        lotName = LotteryNumberUtils.getLotnameByLotid(lotid);
        if (lotName != null && (lotName.equals("新疆时时彩") || lotName.equals("天津时时彩") || lotName.equals("重庆时时彩"))) {
            lotName = lotName + "五星";
        }

        // The field still holds its initial 0 here, so the extra is read on each creation; the
        // name lookup on the next line may then override it.
        if (lotTypeSelectedMenuItem == 0) {
            lotTypeSelectedMenuItem = intent.getIntExtra("lotTypeSelectedMenuItem", lotTypeSelectedMenuItem);
        }

        // This must run after lotName is final, because it matches lotName against the menu
        // titles. If no title matches, the position from the extra or 0 is kept.
        updateLotTypeSelectedMenuItem();

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(lotName);

        // initView appends the tool suffix to the title set above and finishes with reset(), which
        // needs lotid already resolved.
        initView();
    }

    // Linear search of the menu titles for lotName. For example, if the list were [A, B, lotName],
    // the position becomes 2. The first match wins, and nothing changes when lotid is blank or no
    // title matches.
    private void updateLotTypeSelectedMenuItem() {
        if (!StringUtils.isBlank(this.lotid)) {
            ArrayList<String> lotNameList = CommonUtil.getToolsLotNameList(true);
            for (int i = 0; i < lotNameList.size(); i++) {
                if (lotNameList.get(i).equals(lotName)) {
                    this.lotTypeSelectedMenuItem = i;
                    break;
                }
            }
        }
    }

    // The title and the arrow both toggle the lottery popup, and the arrow icon mirrors whether it
    // is open. The top-right image, repurposed as a share button in initView, starts share().
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
            if (lotTypePopmenuView.isShowing()) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
            } else {
                lotTypePopmenuView.show(lotTypeSelectedMenuItem);
                iv_updown.setImageResource(R.drawable.icon_up);
            }
        } else if (v.getId() == R.id.iv_more) {
            share();
        }
    }

    // Handles a pick from the lottery popup. It saves the new lotid under the same preference key
    // onCreate reads, so the next launch reopens this lottery. It then clears all conditions and
    // results through reset().
    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
        @Override
        public void onClickMenuItem(int menuId, int position, String title) {
            if (menuId == 1) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
                lotTypeSelectedMenuItem = position;
                // The chosen title is turned into an id and then into the tools form of that id,
                // the same form getSoushuiResult uses for URLs.
                lotid = CommonUtil.getToolsLotid(LotteryNumberUtils.getLotidByTitle(title));
                PreferencesUtils.putString(SuoshuiActivity.this, "PreferenceLastTimeLotid_" + SuoshuiActivity.this.getClass().toString(), lotid);
                lotName = title;

                // The title drops "收费" and appends the tool suffix, the same rule initView uses at
                // start-up.
                tv_title.setText(title.replace("收费", "") + "缩水工具");
                reset();
            }
        }

        @Override
        public void closeMenu(int menuId) {
            if (menuId == 1) {
                iv_updown.setImageResource(R.drawable.icon_down);
            }
        }
    };

    // Looks up and wires every view once. The adapters must exist before reset() at the end binds
    // them to the first model. The number-grid handlers read suoshui at click time, so they keep
    // working after reset() swaps the model.
    private void initView() {
        iv_updown = (ImageView) findViewById(R.id.iv_updown);
        iv_updown.setOnClickListener(this);
        tv_title.setOnClickListener(this);

        iv_share = (ImageView) findViewById(R.id.iv_more);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.icon_share_white);
        iv_share.setOnClickListener(this);

        // Title formatting: "收费" is removed from the lottery name and the tool suffix is added.
        tv_title.setText(tv_title.getText().toString().replace("收费", "") + "缩水工具");
        // The menu id 1 passed here is the id that popupmenuClickListener checks before acting.
        lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top), CommonUtil.getToolsLotNameList(true), popupmenuClickListener, lotTypeSelectedMenuItem, 1, PopmenuView.MENU_STYLE_GRID);

        gridview1 = (GridView) findViewById(R.id.gridview1);
        gridview1.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The second SuoshuiAdapter argument is the same number as the suoshui list its grid
        // toggles (1, 2, 3, 14, 15, and 4 for the condition grid).
        adapter1 = new SuoshuiAdapter(this, 1);
        gridview1.setAdapter(adapter1);
        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes straight into the model list. This relies on the
                // adapter showing that list in the same order, which reset() sets up with setData.
                SSItem item = suoshui.getNumberList1().get(position);
                item.setSelected(!item.isSelected());
                adapter1.notifyDataSetChanged();
            }
        });

        gridview2 = (GridView) findViewById(R.id.gridview2);
        gridview2.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter2 = new SuoshuiAdapter(this, 2);
        gridview2.setAdapter(adapter2);
        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SSItem item = suoshui.getNumberList2().get(position);
                item.setSelected(!item.isSelected());
                adapter2.notifyDataSetChanged();
            }
        });


        gridview3 = (GridView) findViewById(R.id.gridview3);
        gridview3.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter3 = new SuoshuiAdapter(this, 3);
        gridview3.setAdapter(adapter3);
        gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SSItem item = suoshui.getNumberList3().get(position);
                item.setSelected(!item.isSelected());
                adapter3.notifyDataSetChanged();
            }
        });

        // The fourth and fifth number grids are shown only for P5 lotteries. They keep the default
        // selector, unlike the transparent one on the other grids.
        gridviewNumbers4 = (GridView) findViewById(R.id.gridviewNumbers4);
        adapterNumber4 = new SuoshuiAdapter(this, 14);
        gridviewNumbers4.setAdapter(adapterNumber4);
        gridviewNumbers4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SSItem item = suoshui.getNumberList14().get(position);
                item.setSelected(!item.isSelected());
                adapterNumber4.notifyDataSetChanged();
            }
        });


        gridviewNumbers5 = (GridView) findViewById(R.id.gridviewNumbers5);
        adapterNumber5 = new SuoshuiAdapter(this, 15);
        gridviewNumbers5.setAdapter(adapterNumber5);
        gridviewNumbers5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SSItem item = suoshui.getNumberList15().get(position);
                item.setSelected(!item.isSelected());
                adapterNumber5.notifyDataSetChanged();
            }
        });


        iv_expand = (ImageView) findViewById(R.id.iv_expand);

        // The condition grid shows one cell per entry of getNumberList4. A click opens the editor
        // for the condition with that position in getZbList, so the two lists must stay aligned by
        // index.
        gridview4 = (GridView) findViewById(R.id.gridview4);
        gridview4.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter4 = new SuoshuiAdapter(this, 4);
        gridview4.setAdapter(adapter4);
        gridview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openZB(position);
            }
        });

        spinner1 = (Spinner) findViewById(R.id.sp_1);
        spinner2 = (Spinner) findViewById(R.id.sp_2);
        // getRCData reads listViewData, which is still empty at this point, so the spinners start
        // with no entries. udpateRongcuo fills them later.
        rcAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getRCData());
        rcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(rcAdapter);
        spinner2.setAdapter(rcAdapter);

        zbListView = (ListView) findViewById(R.id.lv_zb);
        // The activity itself handles row clicks, mapping the row back to the condition's own
        // index in onItemClick.
        zbListView.setOnItemClickListener(this);
        suoshuiZBAdapter = new SuoshuiZBAdapter(this);
        zbListView.setAdapter(suoshuiZBAdapter);

        tv_result_count = (TextView) findViewById(R.id.tv_result_count);
        tv_result = (TextView) findViewById(R.id.tv_result);
        // The result text scrolls itself, and the two touch listeners below arbitrate with the
        // enclosing ScrollView.
        tv_result.setMovementMethod(new ScrollingMovementMethod());
        sv_contain = (ScrollView) findViewById(R.id.sv_contain);
        // A touch that starts outside the result text lets the ScrollView intercept again.
        // Returning false leaves the event to normal handling.
        sv_contain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tv_result.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        // A touch on the result text stops the ScrollView from taking the gesture, so vertical
        // drags scroll the text instead of the page.
        tv_result.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tv_result.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        tv_zzz = (TextView) findViewById(R.id.tv_zzz);
        tv_pages = (TextView)findViewById(R.id.tv_pages);

        // The first reset() creates the model and binds every adapter; it must run last because it
        // uses all the views found above.
        reset();
    }

    // Shows all condition cells or only the first 16, based on the "expand_zb_grid" preference
    // (true by default). The arrow icon shows down when expanded and up when collapsed.
    private void updateZBGridView() {
        boolean expand = PreferencesUtils.getBoolean(this, "expand_zb_grid", true);
        if (expand) {
            iv_expand.setImageResource(R.drawable.icon_down);
            adapter4.setData(suoshui.getNumberList4(), true);
        } else {
            iv_expand.setImageResource(R.drawable.icon_up);
            adapter4.setData(suoshui.getNumberList4().subList(0, 16), true);
        }
    }

    // Opens the editor screen that fits a condition, chosen from its position in getZbList and the
    // lottery. The condition goes in the "zb" extra and its position is the request code.
    // onActivityResult reads the index from the returned object, not from the request code.
    private void openZB(int zbIndex) {
        SSBase ssbase = suoshui.getZbList().get(zbIndex);
        // Titles are reset for the current lottery before they are compared below, so the title
        // checks see the per-lottery wording.
        ssbase.resetTitles(lotName);
        // For "ssq" and "dlt", the editor is chosen by title. "单选遗漏" goes to the one-group editor
        // for "dlt" and to the grid-plus-group editor otherwise. Titles ending in "号码胆组" or "尾数胆组"
        // also receive lotid, and any other title falls back to the multi-grid editor.
        if (lotid.equals("ssq") || lotid.equals("dlt")) {
            if (ssbase.getTitle().equals("综合") || ssbase.getTitle().equals("余数") || ssbase.getTitle().equals("分区")
                    || ssbase.getTitle().endsWith("振幅") || ssbase.getTitle().equals("定位") || ssbase.getTitle().equals("邻期合")
                    || ssbase.getTitle().equals("位合") || ssbase.getTitle().equals("位差") || ssbase.getTitle().equals("位和")
                    || ssbase.getTitle().equals("位差尾数") || ssbase.getTitle().equals("邻位间距") || ssbase.getTitle().equals("号码差数")
                    || ssbase.getTitle().equals("分区和值") || ssbase.getTitle().equals("余数和值") || ssbase.getTitle().equals("九宫合数")
                    || ssbase.getTitle().equals("尾数") || ssbase.getTitle().equals("尾数邻期和") || ssbase.getTitle().equals("尾数邻期合")
                    || ssbase.getTitle().equals("尾数两码和") || ssbase.getTitle().equals("尾数两码合")
                    || ssbase.getTitle().equals("尾数两码差")
                    || ssbase.getTitle().equals("组选遗漏") || ssbase.getTitle().equals("定位遗漏")
                    || ssbase.getTitle().equals("邻期和") || (ssbase.getTitle().equals("单选遗漏") && lotid.equals("dlt"))) {
                Intent intent = new Intent(this, SSOneGroupViewActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            } else if (ssbase.getTitle().equals("单选遗漏") && !lotid.equals("dlt")) {
                Intent intent = new Intent(this, SSOneGridOneGroupViewActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            } else if (ssbase.getTitle().endsWith("号码胆组")) {
                Intent intent = new Intent(this, SSDanZu2Activity.class);
                intent.putExtra("zb", ssbase);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, zbIndex);
            } else if (ssbase.getTitle().endsWith("尾数胆组")) {
                Intent intent = new Intent(this, SSDanZu2Activity.class);
                intent.putExtra("zb", ssbase);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, zbIndex);
            } else {
                Intent intent = new Intent(this, SSMultGridViewActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            }
        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            if (ssbase.getTitle().equals("定位") || ssbase.getTitle().equals("邻期和")|| ssbase.getTitle().equals("邻期合")
                    || ssbase.getTitle().equals("邻期差")|| ssbase.getTitle().equals("邻期合")|| ssbase.getTitle().equals("两码合")
                    || ssbase.getTitle().equals("两码差")|| ssbase.getTitle().equals("两码和")|| ssbase.getTitle().equals("组选遗漏")
                    || ssbase.getTitle().equals("顺序排序")) {
                Intent intent = new Intent(this, SSOneGroupViewActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            } else if (ssbase.getTitle().equals("定位遗漏")) {
                Intent intent = new Intent(this, SSOneGridOneGroupViewActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            } else if (ssbase.getTitle().endsWith("号码胆组")) {
                Intent intent = new Intent(this, SSDanZu2Activity.class);
                intent.putExtra("zb", ssbase);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, zbIndex);
            } else {
                Intent intent = new Intent(this, SSMultGridViewActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            }
        } else {
            // For every other lottery, the editor is picked by position alone. For example,
            // position 31 opens the one-grid editor, 20 the multi-grid editor, 38 the one-group
            // editor, 15 the two-group editor and 46 the group editor. Positions outside these
            // ranges open nothing.
            if (zbIndex >= 40 && zbIndex <= 45 || zbIndex == 31 || zbIndex == 32) {
                Intent intent = new Intent(this, SSOneGridViewActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            } else if (zbIndex >= 1 && zbIndex <= 12 || zbIndex >= 19 && zbIndex <= 28 || zbIndex == 30 || zbIndex >= 33 && zbIndex <= 36) {
                Intent intent = new Intent(this, SSMultGridViewActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            } else if (zbIndex == 0 || zbIndex >= 37 && zbIndex <= 39) {
                Intent intent = new Intent(this, SSOneGroupViewActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            } else if (zbIndex >= 13 && zbIndex <= 18) {
                Intent intent = new Intent(this, SSTwoGroupViewActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            } else if (zbIndex == 29 || zbIndex == 46) {
                Intent intent = new Intent(this, SSDanZuActivity.class);
                intent.putExtra("zb", ssbase);
                startActivityForResult(intent, zbIndex);
            }
        }
    }

    // Rebuilds listViewData with the conditions that have values. It walks the first
    // getNumberList4().size() entries of getZbList, so the two lists are expected to have the same
    // length. For example, if only entries 2 and 7 have values, the list holds those two in that
    // order.
    private void updateZBListView() {
        int size = suoshui.getNumberList4().size();
        listViewData = new ArrayList<SSBase>();
        for (int i = 0; i < size; i++) {
            SSBase ssbase = suoshui.getZbList().get(i);
            if (ssbase.haveValues()) {
                listViewData.add(ssbase);
            }
        }
        suoshuiZBAdapter.setData(listViewData, true);
    }

    // Builds the spinner choices from the number of conditions marked rongcuo. With k such
    // conditions the choices are "0" to "k", so two marked conditions give ["0","1","2"]. With
    // none the list is empty, and the request then sends the range 0,0.
    private ArrayList<String> getRCData() {
        ArrayList<String> mArrayList = new ArrayList<String>();
        //默认的构造SPINNER的适配
        int count = 1;
        for (int i = 0; i < listViewData.size(); i++) {
            if (listViewData.get(i).isRongcuo()) {
                count++;
            }
        }

        if (count > 1) {
            for (int i = 0; i < count; i++) {
                mArrayList.add("" + i);
            }
        }

        return mArrayList;
    }

    // Clears the condition shown at list position index. Its values, rongcuo flag, include flag
    // and the two rc numbers go back to defaults, and the condition is written back at its own
    // index. Its grid cell is replaced with an unselected item carrying the condition title. The
    // list and grid are then refreshed.
    public void deleteZB(int index) {
        SSBase ssbase = listViewData.get(index);

        ssbase.clearValues();
        ssbase.setRongcuo(false);
        ssbase.setInclude(true);
        ssbase.setRc1(0);
        ssbase.setRc2(0);

        // Both lists are addressed by the condition's own index, not by the list position passed
        // in.
        suoshui.getZbList().set(ssbase.getIndex(), ssbase);
        suoshui.getNumberList4().set(ssbase.getIndex(), new SSItem(ssbase.getTitle(), ssbase.getTitle(), false));

        updateZBListView();
        updateZBGridView();

        // Runs last, after listViewData no longer holds the cleared condition, so the spinner
        // choices reflect the remaining rongcuo conditions.
        udpateRongcuo(ssbase);
    }

    // Stores the condition at its own index and rebuilds the shared spinner choices from
    // listViewData. The choices count only conditions already in that list, so the list should be
    // refreshed first when a condition gains or loses values.
    public void udpateRongcuo(SSBase ssbase1) {
        suoshui.getZbList().set(ssbase1.getIndex(), ssbase1);

        // Clearing and refilling the shared adapter updates both spinners at once.
        rcAdapter.clear();
        rcAdapter.addAll(getRCData().toArray(new String[0]));
    }

    // Dispatches the tool's action views by id: bulk number selection, result conversion,
    // clearing, expanding the condition grid, reset, running the filter, copying, and paging. Each
    // bulk action changes the model lists in place and then notifies the adapters that show them;
    // grids four and five are notified only for P5 lotteries.
    public void OnClick(View v) {
        if (v.getId() == R.id.ll_all) {
            // Selects every number in the model lists for this lottery; the clear branch below
            // calls the same method with false.
            suoshui.setNumberAllValues(this.lotid, true);
            this.adapter1.notifyDataSetChanged();
            this.adapter2.notifyDataSetChanged();
            this.adapter3.notifyDataSetChanged();
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                this.adapterNumber4.notifyDataSetChanged();
                this.adapterNumber5.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.ll_random) {
            suoshui.setNumberRandomValues(this.lotid);
            this.adapter1.notifyDataSetChanged();
            this.adapter2.notifyDataSetChanged();
            this.adapter3.notifyDataSetChanged();
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                this.adapterNumber4.notifyDataSetChanged();
                this.adapterNumber5.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.ll_reverse) {
            suoshui.setNumberReverseValues(this.lotid);
            this.adapter1.notifyDataSetChanged();
            this.adapter2.notifyDataSetChanged();
            this.adapter3.notifyDataSetChanged();
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                this.adapterNumber4.notifyDataSetChanged();
                this.adapterNumber5.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.ll_clear) {
            suoshui.setNumberAllValues(this.lotid, false);
            this.adapter1.notifyDataSetChanged();
            this.adapter2.notifyDataSetChanged();
            this.adapter3.notifyDataSetChanged();
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                this.adapterNumber4.notifyDataSetChanged();
                this.adapterNumber5.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.ll_zzz) {
            // Toggles the result between its two forms. Converting to group starts from the stored
            // result text. Converting back converts the text now on screen. The button label
            // switches to name the opposite conversion, and the text scrolls back to the top.
            if (tv_zzz.getText().equals("直转组")) {
                tv_result.setText(SuoshuiUtils.zzz(result, true));
                tv_result.scrollTo(0, 0); 
                tv_zzz.setText("组转直");
            } else {
                tv_result.setText(SuoshuiUtils.zzz(tv_result.getText().toString(), false));
                tv_result.scrollTo(0, 0); 
                tv_zzz.setText("直转组");
            }
            // The count is the number of space-separated entries, so "123 456 789" shows 3. Empty
            // text shows the count with no number.
            if (tv_result.getText().toString().length() == 0) {
                tv_result_count.setText("共计 注");
            } else {
                tv_result_count.setText("共计" + tv_result.getText().toString().split(" ").length + "注");
            }
        } else if (v.getId() == R.id.ll_delete_result) {
            // The negative button carries the confirm label here and the positive button the
            // cancel label. Confirming clears the result text, count and page label and disables
            // all four paging buttons.
            new AlertDialog.Builder(this).setTitle("").setMessage("确定清除结果吗？")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tv_result_count.setText("共计 注");
                            tv_result.setText("");
                            tv_pages.setText("");
                            // Paging restarts at 1 so the next run begins at the first page.
                            currentPage = 1;
                            setLayoutButtonEnable(R.id.ll_firstpage, false);
                            setLayoutButtonEnable(R.id.ll_prepage, false);
                            setLayoutButtonEnable(R.id.ll_nextpage, false);
                            setLayoutButtonEnable(R.id.ll_lastpage, false);
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show();
        } else if (v.getId() == R.id.ll_expand) {
            // Flips the stored expand flag, then redraws the condition grid from it.
            PreferencesUtils
                    .putBoolean(this, "expand_zb_grid", !PreferencesUtils.getBoolean(this, "expand_zb_grid", true));
            updateZBGridView();
        } else if (v.getId() == R.id.ll_delete) {
            new AlertDialog.Builder(this).setTitle("").setMessage("确定重置条件吗？")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reset();
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show();
        } else if (v.getId() == R.id.ll_execuse) {
            // Running the filter always requests page 1 of a fresh result.
            currentPage = 1;
            getSoushuiResult();
        } else if (v.getId() == R.id.ll_copy) {
            ClipboardManager clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(lotName + "缩水结果:", this.tv_result.getText().toString());
            clipBoard.setPrimaryClip(clipData);

            ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
        } else if (v.getId() == R.id.ll_firstpage) {
            currentPage = 1;
            getSoushuiResult();
        } else if (v.getId() == R.id.ll_lastpage) {
            // Jumps to the last page of the previous response, or page 1 when no paged response
            // exists yet.
            currentPage = ssqResult != null ? ssqResult.getPages() : 1;
            getSoushuiResult();
        } else if (v.getId() == R.id.ll_nextpage) {
            // Next and previous only change the counter. The paging buttons are disabled at the
            // ends by the response handler, which keeps the page in range.
            currentPage++;
            getSoushuiResult();
        } else if (v.getId() == R.id.ll_prepage) {
            currentPage--;
            getSoushuiResult();
        }
    }

    // Switches to the model for lotid and returns the screen to an empty state. This covers which
    // grids and buttons are visible, paging, all adapter data, the condition list and grid, the
    // spinner choices and the result count and text. It runs at start-up, after a lottery change
    // and when the user confirms resetting conditions.
    private void reset() {
        gridview2.setVisibility(View.GONE);
        gridview3.setVisibility(View.GONE);
        gridviewNumbers4.setVisibility(View.GONE);
        gridviewNumbers5.setVisibility(View.GONE);
        // "ssq", "ssq-blue" and "dlt" show only the first number grid and the paging bar. P5
        // lotteries show all five grids with no paging bar. Every other lottery shows three grids
        // and the "直转组" button, with no paging bar.
        if (lotid.equals("ssq") || lotid.equals("ssq-blue") || lotid.equals("dlt")) {
            if (lotid.equals("ssq")) {
                suoshui = new SuoshuiSSQ(lotid);
            } else if (lotid.equals("ssq-blue")) {
                suoshui = new SuoshuiSSQBlue(lotid);
            } else if (lotid.equals("dlt")) {
                suoshui = new SuoshuiDLT(lotid);
            }
            findViewById(R.id.ll_zzz).setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_ssq_page).setVisibility(View.VISIBLE);
        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            suoshui = new SuoshuiP5(lotid);
            gridview2.setVisibility(View.VISIBLE);
            gridview3.setVisibility(View.VISIBLE);
            gridviewNumbers4.setVisibility(View.VISIBLE);
            gridviewNumbers5.setVisibility(View.VISIBLE);

            findViewById(R.id.ll_zzz).setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_ssq_page).setVisibility(View.GONE);
        } else {
            gridview2.setVisibility(View.VISIBLE);
            gridview3.setVisibility(View.VISIBLE);
            suoshui = new Suoshui(lotid);
            findViewById(R.id.ll_zzz).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_ssq_page).setVisibility(View.GONE);
        }
        // Any previous paged result is dropped so that the last-page action cannot use stale page
        // counts.
        currentPage = 1;
        ssqResult = null;

        setLayoutButtonEnable(R.id.ll_firstpage, false);
        setLayoutButtonEnable(R.id.ll_prepage, false);
        setLayoutButtonEnable(R.id.ll_nextpage, false);
        setLayoutButtonEnable(R.id.ll_lastpage, false);

        // All five number adapters are rebound even when their grids are hidden, so every click
        // handler and adapter points at lists of the new model.
        adapter1.setData(suoshui.getNumberList1(), true);
        adapter2.setData(suoshui.getNumberList2(), true);
        adapter3.setData(suoshui.getNumberList3(), true);
        adapterNumber4.setData(suoshui.getNumberList14(), true);
        adapterNumber5.setData(suoshui.getNumberList15(), true);

        updateZBGridView();
        updateZBListView();

        // Removes every spinner choice. The condition list was just rebuilt from a fresh model, so
        // no rongcuo condition remains.
        rcAdapter.clear();

        tv_result_count.setText("共计 注");
        tv_result.setText("");

        // Grid heights are recomputed last, after the adapters hold the new lists, because the
        // height comes from the adapter's item count.
        setNumberGridViewSize();
    }

    // Fixes the heights of the visible number grids so they fit in the scrolling page. gridview2
    // and gridview3 are measured for every lottery except "ssq" and "dlt".
    public void setNumberGridViewSize() {
        setListViewHeightBasedOnChildren(gridview1);
        adapter1.notifyDataSetChanged();

        if (!lotid.equals("ssq") && !lotid.equals("dlt")) {
            setListViewHeightBasedOnChildren(gridview2);
            setListViewHeightBasedOnChildren(gridview3);
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
        }

        if (SuoshuiUtils.isP5SuoShui(lotid)) {
            adapterNumber4.notifyDataSetChanged();
            adapterNumber5.notifyDataSetChanged();
        }
    }

	// Sets a grid's height to the sum of one measured row per ten items. It takes the height of
	// the item that starts each row and adds 12 to each. For example, 25 items measure items 0, 10
	// and 20, giving three rows. It does nothing when the grid has no adapter.
	public static void setListViewHeightBasedOnChildren(GridView gridView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        
        // The row count assumes ten columns per row; a grid with a different column count would
        // get a wrong height.
        int col = 10;
        
        for (int i = 0; i < listAdapter.getCount(); i += col) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight() + 12; // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }


    // Builds one row's fragment for the "ssq" and "dlt" request: "key#values|" followed by
    // "+key#true|" or "+key#false|" for the include flag. For example, key "a", group key "1",
    // selected values 3 and 5 and include on give "a1#3,5|+a1#true|". An empty string is returned
    // when nothing in the row is selected, so empty rows add nothing.
    private String getSSQPostItem(SSRowBase ssrowBase, int ssb, String titile) {
        StringBuffer sb = new StringBuffer();
        boolean hasValues = false;

        String key;

        // Key order depends on the title. "分区" and "余数" put the group key first, "综合" drops the
        // group key, and other titles append a non-empty group key after the row key.
        if (titile.equals("分区") || titile.equals("余数")) {
            key = ssrowBase.getGroupKey() + ssrowBase.getKey();
        } else {
            if (ssrowBase.getGroupKey() != null && ssrowBase.getGroupKey().length() > 0) {
                if (titile.equals("综合")) {
                    key = ssrowBase.getKey();
                } else {
                    key = ssrowBase.getKey() + ssrowBase.getGroupKey();
                }
            } else {
                key = ssrowBase.getKey();
            }
        }

        sb.append(key + "#");

        StringBuffer sbValues = new StringBuffer();

        for (int j = 0; j < ssrowBase.getIssueList().size(); j++) {
            SSItem item = ssrowBase.getIssueList().get(j);
            if (item.isSelected()) {
                hasValues = true;
                if (sbValues.length() > 0) {
                    sbValues.append(",");
                }
                // A selected item is sent as its value, or as its title when the value is blank.
                if (StringUtils.isBlank(item.getValue())) {
                    sbValues.append(item.getTitle());
                } else {
                    sbValues.append(item.getValue());
                }
            }
        }

        sb.append(sbValues.toString());
        sb.append("|");

        // The two "胆组" titles omit the include part. Their include flag is sent once per group by
        // getSoushuiResult as an "rc-" entry.
        if (!titile.equals("号码胆组") && !titile.equals("尾数胆组")) {
            sb.append("+" + key + "#");
            sb.append(ssrowBase.isInclude() ? "true" : "false");
            sb.append("|");
        }

        return hasValues ? sb.toString() : "";
    }


    // Builds one row's fragment for the P5 request, with the same layout as getSSQPostItem. The
    // key is the row key followed by any non-empty group key. The only title without the include
    // part is "号码胆组", and an empty string is returned when nothing is selected.
    private String getP5PostItem(SSRowBase ssrowBase, int ssb, String titile) {
        StringBuffer sb = new StringBuffer();
        boolean hasValues = false;

        String key;
        if (ssrowBase.getGroupKey() != null && ssrowBase.getGroupKey().length() > 0) {
            key = ssrowBase.getKey() + ssrowBase.getGroupKey();
        } else {
            key = ssrowBase.getKey();
        }

        sb.append(key + "#");

        StringBuffer sbValues = new StringBuffer();
        // 遍历全部数据
        for (int j = 0; j < ssrowBase.getIssueList().size(); j++) {
            SSItem item = ssrowBase.getIssueList().get(j);

            if (item.isSelected()) {
                hasValues = true;
                if (sbValues.length() > 0) {
                    sbValues.append(",");
                }
                // The listed titles and the row keys "n" and "zf" send the item's value, "号码胆组"
                // sends the item's title, and everything else sends the one-based position. For
                // example, picking the first and third items gives "1,3".
                if (titile.equals("连号") || titile.equals("除四余数") || titile.equals("除五余数") || titile.equals("四分区")
                        || titile.equals("五分区") || titile.equals("特码和一") || titile.equals("特码和二")
                        || ssrowBase.getKey().equals("n") || ssrowBase.getKey().equals("zf")) {
                    sbValues.append(item.getValue());
                } else if (titile.equals("号码胆组")) {
                    sbValues.append(item.getTitle());
                } else {
                    sbValues.append(j + 1);
                }
            }
        }

        sb.append(sbValues.toString());
        sb.append("|");

        if (!titile.equals("号码胆组")) {
            sb.append("+" + key + "#");
            sb.append(ssrowBase.isInclude() ? "true" : "false");
            sb.append("|");
        }

        return hasValues ? sb.toString() : "";
    }

    // 缩水结果，对应于计算按钮
    private void getSoushuiResult() {
        // Builds the request for the current lottery and posts it, with the answer arriving in
        // requestReceiver under request code 0. "ssq", "dlt" and P5 lotteries put one encoded
        // "data" string plus page, limit and source fields. Other lotteries send bracketed form
        // keys per base number and per condition. Every path ends with the top-level "rc" range.
        // When too few numbers are picked, it shows a toast, stops the progress indicator and
        // sends nothing.
        super.startProgress(this);

        String url = "http://tools.lottery.example/ss/{LOTID}/calculate.json";
        // Normalises the lotid field itself, so later checks and the response handler see the
        // tools form of the id.
        lotid = CommonUtil.getToolsLotid(lotid);
        url = url.replace("{LOTID}", lotid);
        // Minimum picks before a request is sent: 3 by default, 6 for "ssq" and 5 for "dlt" and
        // P5. The check runs only on the "ssq", "dlt" and P5 paths, each with its own endpoint.
        int number = 3;

        if (lotid.equals("ssq")) {
            url = "http://tools.lottery.example/api/lottery/ssq.json";
            number = 6;
        } else if (lotid.equals("dlt")) {
            url = "http://tools.lottery.example/api/lottery/dlt.json";
            number = 5;
        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            url = "http://tools.lottery.example/api/lottery/" + lotid + ".json";
            number = 5;
        }

        ConnectionHelper conn = ConnectionHelper.obtainInstance();

        List<NameValuePair> nvp = new ArrayList<NameValuePair>();

        // The "ssq" and "dlt" data string is "nums:" plus the picked numbers, then ";". Then comes
        // a rongcuo header carried by the first condition, then one "key:" section per condition,
        // each ending with its own "rc-" flag.
        if (lotid.equals("ssq") || lotid.equals("dlt")) {
            StringBuffer sb = new StringBuffer();
            sb.append("nums:");
            int num = 0;

            for (int i = 0; i < this.suoshui.getNumberList1().size(); i++) {
                SSItem item = this.suoshui.getNumberList1().get(i);
                if (item.isSelected()) {
                    num++;
                    if (num > 1) {
                        sb.append(",");
                    }
                    // Parsing to int and back drops leading zeros, so a value "05" is sent as 5.
                    sb.append("" + Integer.parseInt(item.getValue()));
                }
            }

            // The check uses only the first number grid, so for "ssq" six numbers must be picked
            // there.
            if (num < number) {
                ToastUtils.toast(this, "至少选择" + number + "个号码", 0, 2);
                super.stopProgress();
                return;
            }
            sb.append(";");

            for (int i = 0; i < listViewData.size(); i++) {
                SSBase ssbase = listViewData.get(i);

                // The header goes out only with the first condition. If listViewData is empty, the
                // data string has no rongcuo header and only the top-level "rc" field carries the
                // range. A first condition that is a "胆组" also adds its two rc numbers as a dantuo
                // or wsdantuo entry.
                if (i == 0) {
                    if (spinner1.getSelectedItem() != null && spinner2.getSelectedItem() != null
                            && spinner1.getSelectedItem().toString().length() > 0 && spinner2.getSelectedItem().toString().length() > 0) {
                        sb.append("rongcuo:all#" + spinner1.getSelectedItem().toString() + "," + spinner2.getSelectedItem().toString());
                    } else {
                        sb.append("rongcuo:all#0,0");
                    }
                    if (ssbase.getTitle().equals("号码胆组")) {
                        sb.append("|dantuo#" + ssbase.getRc1() + "," + ssbase.getRc2() + ";");
                    } else if (ssbase.getTitle().equals("尾数胆组")) {
                        sb.append("|wsdantuo#" + ssbase.getRc1() + "," + ssbase.getRc2() + ";");
                    } else {
                        sb.append(";");
                    }
                }

                // Grouped conditions write each group's rows in key order. Non-"胆组" conditions
                // write one "key:" prefix for the whole condition.
                if (ssbase.getGroupRowMap().size() > 0) {
                    if (!ssbase.getTitle().equals("号码胆组") && !ssbase.getTitle().equals("尾数胆组")) {
                        sb.append(ssbase.getKey() + ":");
                    }
                    Map<Integer, List<SSRowBase>> groupRowMap = ssbase.getGroupRowMap();
                    Set<Integer> set = groupRowMap.keySet();
                    Iterator<Integer> ite = set.iterator();
                    while (ite.hasNext()) {
                        int key = ite.next().intValue();
                        List<SSRowBase> tempSSRowBase = groupRowMap.get(key);

                        boolean hasValue = false;
                        for (int j = 0; j < tempSSRowBase.size(); j++) {
                            SSRowBase ssrowBase = tempSSRowBase.get(j);
                            // For "胆组" conditions, each group gets its own "key-n:" prefix with a
                            // 1-based group number, but only when the group's first row has
                            // values. The group is then closed with an "rc-" flag taken from the
                            // include flag of its second row, which requires at least two rows per
                            // group.
                            if (j == 0 && (ssbase.getTitle().equals("号码胆组") || ssbase.getTitle().equals("尾数胆组"))) {
                                if (ssrowBase.hasValues()) {
                                    sb.append(ssbase.getKey() + "-" + (key + 1) + ":");
                                    hasValue = true;
                                }
                            }
                            sb.append(getSSQPostItem(ssrowBase, key, ssbase.getTitle()));
                        }
                        if (hasValue) {
                            if (ssbase.getTitle().equals("号码胆组") || ssbase.getTitle().equals("尾数胆组")) {
                                sb.append("rc-" + (tempSSRowBase.get(1).isInclude() ? "true" : "false") + ";");
                            }
                        }
                    }
                } else {
                    // Ungrouped conditions write "key:" and then every row fragment; rows with no
                    // selection add nothing.
                    sb.append(ssbase.getKey() + ":");
                    List<SSRowBase> rowList = ssbase.getRowList();
                    for (int j = 0; j < rowList.size(); j++) {
                        SSRowBase ssrowBase = rowList.get(j);
                        sb.append(getSSQPostItem(ssrowBase, -1, ssbase.getTitle()));
                    }
                }

                // Every condition other than the "胆组" ones ends with its own "rc-true;" or
                // "rc-false;" from its rongcuo flag.
                if (!ssbase.getTitle().equals("号码胆组") && !ssbase.getTitle().equals("尾数胆组")) {
                    sb.append("rc-" + (ssbase.isRongcuo() ? "true" : "false") + ";");
                }
            }
            BasicNameValuePair nameValuePairAuth = new BasicNameValuePair("data", sb.toString());
            nvp.add(nameValuePairAuth);

            // Page and limit fields ask for at most 1000 results per page, starting at
            // currentPage.
            BasicNameValuePair pagep = new BasicNameValuePair("page", "" + currentPage);
            nvp.add(pagep);

            BasicNameValuePair pagel = new BasicNameValuePair("limit", "1000");
            nvp.add(pagel);

            BasicNameValuePair pagea = new BasicNameValuePair("from", "android");
            nvp.add(pagea);

        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            // The P5 data string lists the picks of all five grids under the position keys w, q,
            // b, s and g. Each segment ends with "|" and the last with ";". An empty grid still
            // sends its key with no values.
            StringBuffer sb = new StringBuffer();
            sb.append("nums:");
            int num = 0;

            sb.append("w#");
            StringBuffer sbw = new StringBuffer();
            for (int i = 0; i < this.suoshui.getNumberList1().size(); i++) {
                SSItem item = this.suoshui.getNumberList1().get(i);
                if (item.isSelected()) {
                    num++;
                    if (sbw.length() > 0) {
                        sbw.append(",");
                    }
                    sbw.append("" + Integer.parseInt(item.getValue()));
                }
            }
            sb.append(sbw.toString());
            sb.append("|");

            sb.append("q#");
            StringBuffer sbq = new StringBuffer();
            for (int i = 0; i < this.suoshui.getNumberList2().size(); i++) {
                SSItem item = this.suoshui.getNumberList2().get(i);
                if (item.isSelected()) {
                    num++;
                    if (sbq.length() > 0) {
                        sbq.append(",");
                    }
                    sbq.append("" + Integer.parseInt(item.getValue()));
                }
            }
            sb.append(sbq.toString());
            sb.append("|");

            sb.append("b#");
            StringBuffer sbb = new StringBuffer();
            for (int i = 0; i < this.suoshui.getNumberList3().size(); i++) {
                SSItem item = this.suoshui.getNumberList3().get(i);
                if (item.isSelected()) {
                    num++;
                    if (sbb.length() > 0) {
                        sbb.append(",");
                    }
                    sbb.append("" + Integer.parseInt(item.getValue()));
                }
            }
            sb.append(sbb.toString());
            sb.append("|");

            sb.append("s#");
            StringBuffer sbs = new StringBuffer();
            for (int i = 0; i < this.suoshui.getNumberList14().size(); i++) {
                SSItem item = this.suoshui.getNumberList14().get(i);
                if (item.isSelected()) {
                    num++;
                    if (sbs.length() > 0) {
                        sbs.append(",");
                    }
                    sbs.append("" + Integer.parseInt(item.getValue()));
                }
            }
            sb.append(sbs.toString());
            sb.append("|");

            sb.append("g#");
            StringBuffer sbg = new StringBuffer();
            for (int i = 0; i < this.suoshui.getNumberList15().size(); i++) {
                SSItem item = this.suoshui.getNumberList15().get(i);
                if (item.isSelected()) {
                    num++;
                    if (sbg.length() > 0) {
                        sbg.append(",");
                    }
                    sbg.append("" + Integer.parseInt(item.getValue()));
                }
            }
            sb.append(sbg.toString());
            sb.append(";");

            // The minimum counts picks over all five grids together, so five picks in one grid
            // pass the check.
            if (num < number) {
                ToastUtils.toast(this, "至少选择" + number + "个号码", 0, 2);
                super.stopProgress();
                return;
            }

            // Conditions follow the same layout as "ssq" and "dlt", except that only "号码胆组" is
            // treated as a "胆组" condition, and rows are built by getP5PostItem.
            for (int i = 0; i < listViewData.size(); i++) {
                SSBase ssbase = listViewData.get(i);

                if (i == 0) {
                    if (spinner1.getSelectedItem() != null && spinner2.getSelectedItem() != null
                            && spinner1.getSelectedItem().toString().length() > 0 && spinner2.getSelectedItem().toString().length() > 0) {
                        sb.append("rongcuo:all#" + spinner1.getSelectedItem().toString() + "," + spinner2.getSelectedItem().toString());
                    } else {
                        sb.append("rongcuo:all#0,0");
                    }
                    if (ssbase.getTitle().equals("号码胆组")) {
                        sb.append("|dantuo#" + ssbase.getRc1() + "," + ssbase.getRc2() + ";");
                    } else {
                        sb.append(";");
                    }
                }

                if (ssbase.getGroupRowMap().size() > 0) {
                    if (!ssbase.getTitle().equals("号码胆组")) {
                        sb.append(ssbase.getKey() + ":");
                    }
                    Map<Integer, List<SSRowBase>> groupRowMap = ssbase.getGroupRowMap();
                    Set<Integer> set = groupRowMap.keySet();
                    Iterator<Integer> ite = set.iterator();
                    while (ite.hasNext()) {
                        int key = ite.next().intValue();
                        List<SSRowBase> tempSSRowBase = groupRowMap.get(key);

                        boolean hasValue = false;
                        for (int j = 0; j < tempSSRowBase.size(); j++) {
                            SSRowBase ssrowBase = tempSSRowBase.get(j);
                            if (j == 0 && ssbase.getTitle().equals("号码胆组")) {
                                if (ssrowBase.hasValues()) {
                                    sb.append(ssbase.getKey() + "-" + (key + 1) + ":");
                                    hasValue = true;
                                }
                            }
                            sb.append(getP5PostItem(ssrowBase, key, ssbase.getTitle()));
                        }
                        if (hasValue) {
                            if (ssbase.getTitle().equals("号码胆组")) {
                                sb.append("rc-" + (tempSSRowBase.get(1).isInclude() ? "true" : "false") + ";");
                            }
                        }
                    }
                } else {
                    sb.append(ssbase.getKey() + ":");
                    List<SSRowBase> rowList = ssbase.getRowList();
                    for (int j = 0; j < rowList.size(); j++) {
                        SSRowBase ssrowBase = rowList.get(j);
                        sb.append(getP5PostItem(ssrowBase, -1, ssbase.getTitle()));
                    }
                }

                if (!ssbase.getTitle().equals("号码胆组")) {
                    sb.append("rc-" + (ssbase.isRongcuo() ? "true" : "false") + ";");
                }
            }
            BasicNameValuePair nameValuePairAuth = new BasicNameValuePair("data", sb.toString());
            nvp.add(nameValuePairAuth);

            BasicNameValuePair pagep = new BasicNameValuePair("page", "" + currentPage);
            nvp.add(pagep);

            BasicNameValuePair pagel = new BasicNameValuePair("limit", "1000");
            nvp.add(pagel);

            BasicNameValuePair pagea = new BasicNameValuePair("from", "android");
            nvp.add(pagea);

        } else {
            // For other lotteries, each selected digit of the three grids is sent under the bai,
            // shi and ge keys. The loop reads positions 0 to 9, so each of the three lists needs
            // at least ten items.
            for (int i = 0; i < 10; i++) {
                SSItem item1 = this.suoshui.getNumberList1().get(i);
                if (item1.isSelected()) {
                    BasicNameValuePair numberBai = new BasicNameValuePair("base_nums[bai][]", item1.getValue());
                    nvp.add(numberBai);
                }

                SSItem item2 = this.suoshui.getNumberList2().get(i);
                if (item2.isSelected()) {
                    BasicNameValuePair numberShi = new BasicNameValuePair("base_nums[shi][]", item2.getValue());
                    nvp.add(numberShi);
                }

                SSItem item3 = this.suoshui.getNumberList3().get(i);
                if (item3.isSelected()) {
                    BasicNameValuePair numberGe = new BasicNameValuePair("base_nums[ge][]", item3.getValue());
                    nvp.add(numberGe);
                }
            }
            for (int i = 0; i < listViewData.size(); i++) {
                SSBase ssbase = listViewData.get(i);

                // Conditions are numbered by list position i. The name comes from SSConstant.KEYS
                // at the condition's own index, so KEYS must cover every position in getZbList.
                BasicNameValuePair conditionName = new BasicNameValuePair("cons[" + i + "][condition_name]", SSConstant.KEYS[ssbase.getIndex()]);
                nvp.add(conditionName);

                BasicNameValuePair rc = new BasicNameValuePair("cons[" + i + "][rc]", ssbase.isRongcuo() ? "1" : "0");
                nvp.add(rc);

                if (ssbase.getGroupRowMap().size() > 0) {
                    Map<Integer, List<SSRowBase>> groupRowMap = ssbase.getGroupRowMap();
                    Set<Integer> set = groupRowMap.keySet();
                    // "号码胆组" sends its two rc numbers as "rc1-rc2". Each group is then numbered by
                    // its position in key order. The counter advances even for groups with no
                    // selection, so idx values can skip: an empty first group and a filled second
                    // send only index 1.
                    if (ssbase.getTitle().equals("号码胆组")) {
                        BasicNameValuePair params2 = new BasicNameValuePair("cons[" + i + "][params2]", (ssbase.getRc1() + "-" + ssbase.getRc2()));
                        nvp.add(params2);

                        Iterator<Integer> ite = set.iterator();
                        int index = 0;
                        while (ite.hasNext()) {
                            int key = ite.next().intValue();
                            List<SSRowBase> tempSSRowBase = groupRowMap.get(key);
                            boolean alreadyAdd = false;
                            for (int j = 0; j < tempSSRowBase.size(); j++) {
                                SSRowBase ssrowBase = tempSSRowBase.get(j);

                                for (int k = 0; k < ssrowBase.getIssueList().size(); k++) {
                                    SSItem item = ssrowBase.getIssueList().get(k);
                                    if (item.isSelected()) {
                                        if (!alreadyAdd) {
                                            // A group's idx and rc entries are sent once, at its
                                            // first selected item. rc comes from the include flag
                                            // of the second row.
                                            alreadyAdd = true;
                                            BasicNameValuePair data = new BasicNameValuePair(
                                                    "cons[" + i + "][data][" + index + "][idx]", index + "");
                                            nvp.add(data);
                                            BasicNameValuePair rc1 = new BasicNameValuePair(
                                                    "cons[" + i + "][data][" + index + "][rc]", tempSSRowBase.get(1).isInclude() ? "1" : "0");
                                            nvp.add(rc1);
                                        }

                                        BasicNameValuePair datakey = new BasicNameValuePair("cons[" + i + "][data][" + index + "][" + ssrowBase.getGroupKey()
                                                + ssrowBase.getKey() + "][]", item.getValue());
                                        nvp.add(datakey);
                                    }
                                }

                            }
                            index++;
                        }
                    } else if (ssbase.getTitle().equals("两码合差")) {
                        Iterator<Integer> ite = set.iterator();
                        while (ite.hasNext()) {
                            int key = ite.next().intValue();
                            List<SSRowBase> tempSSRowBase = groupRowMap.get(key);
                            for (int j = 0; j < tempSSRowBase.size(); j++) {
                                SSRowBase ssrowBase = tempSSRowBase.get(j);

                                for (int k = 0; k < ssrowBase.getIssueList().size(); k++) {
                                    SSItem item = ssrowBase.getIssueList().get(k);
                                    if (item.isSelected()) {
                                        BasicNameValuePair datakey = new BasicNameValuePair("cons[" + i + "][data][" + ssrowBase.getGroupKey() + "]["
                                                + (j == 0 ? "nums" : "anums") + "][]", item.getValue());
                                        nvp.add(datakey);
                                    }
                                }
                            }
                        }
                    } else {
                        Iterator<Integer> ite = set.iterator();
                        while (ite.hasNext()) {
                            int key = ite.next().intValue();
                            List<SSRowBase> tempSSRowBase = groupRowMap.get(key);
                            for (int j = 0; j < tempSSRowBase.size(); j++) {
                                SSRowBase ssrowBase = tempSSRowBase.get(j);
                                // The data key is the group key plus the row key, or just the row
                                // key when the two are equal. For example, group "h" and key "1"
                                // give "h1", while "h" and "h" give "h".
                                String itemKey = ssrowBase.getGroupKey() + ssrowBase.getKey();
                                if (ssrowBase.getGroupKey().equals(ssrowBase.getKey())) {
                                    itemKey = ssrowBase.getKey();
                                }

                                for (int k = 0; k < ssrowBase.getIssueList().size(); k++) {
                                    SSItem item = ssrowBase.getIssueList().get(k);
                                    if (item.isSelected()) {
                                        BasicNameValuePair datakey = new BasicNameValuePair("cons[" + i + "][data][" + itemKey + "][]", item.getValue());
                                        nvp.add(datakey);
                                    }
                                }

                                // Each row also sends its include flag under the key with a "+" in
                                // front, even when none of its items is selected.
                                BasicNameValuePair include = new BasicNameValuePair("cons[" + i + "][data][+" + itemKey + "]", ssrowBase.isInclude() ? "true" : "false");
                                nvp.add(include);
                            }
                        }
                    }
                } else {
                    List<SSRowBase> rowList = ssbase.getRowList();
                    for (int j = 0; j < rowList.size(); j++) {
                        SSRowBase ssrowBase = rowList.get(j);

                        for (int k = 0; k < ssrowBase.getIssueList().size(); k++) {
                            SSItem item = ssrowBase.getIssueList().get(k);
                            if (item.isSelected()) {
                                BasicNameValuePair datakey = new BasicNameValuePair("cons[" + i + "][data][" + ssrowBase.getKey() + "][]", item.getValue());
                                nvp.add(datakey);
                            }
                        }

                        // "断组" and "分解式" send no include flag per row. Instead, one flag for the
                        // whole condition is sent after the loop under its SSConstant key.
                        if (!ssbase.getTitle().equals("断组") && !ssbase.getTitle().equals("分解式")) {
                            BasicNameValuePair include = new BasicNameValuePair("cons[" + i + "][data][+" + ssrowBase.getKey() + "]", ssrowBase.isInclude() ? "true"
                                    : "false");
                            nvp.add(include);
                        }
                    }
                    if (ssbase.getTitle().equals("断组") || ssbase.getTitle().equals("分解式")) {
                        BasicNameValuePair include = new BasicNameValuePair("cons[" + i + "][data][+" + SSConstant.KEYS[ssbase.getIndex()] + "]", ssbase.isInclude()
                                ? "true" : "false");
                        nvp.add(include);
                    }
                }
            }
        }

        // The top-level rongcuo range goes out on every path. It is "a-b" from the two spinners
        // when both have a non-empty selection, and "0-0" otherwise.
        if (spinner1.getSelectedItem() != null && spinner2.getSelectedItem() != null && spinner1.getSelectedItem().toString().length() > 0
                && spinner2.getSelectedItem().toString().length() > 0) {
            BasicNameValuePair rc = new BasicNameValuePair("rc", spinner1.getSelectedItem().toString() + "-" + spinner2.getSelectedItem().toString());
            nvp.add(rc);
        } else {
            BasicNameValuePair rc = new BasicNameValuePair("rc", "0-0");
            nvp.add(rc);
        }

        // Request code 0 is the only code the receiver accepts as this tool's result.
        conn.httpPost(url, 0, nvp, requestReceiver);
    }

    // Handles the filter response and then stops the progress indicator on every outcome. Only
    // request code 0 with status 10200 and a non-blank body is parsed. A blank body, a failed
    // status or a parse exception shows a failure toast; for a failed status a connectivity check
    // turns this into a network message.
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int status, int requestCode, String body) {
            try {
                if (requestCode == 0 && status == 10200) {
                    if (!StringUtils.isBlank(body)) {
                        if (lotid.equals("ssq") || lotid.equals("dlt") || SuoshuiUtils.isP5SuoShui(lotid)) {
                            // The paged response is parsed with fastjson into SSSSQ. Each row
                            // becomes its numbers joined by single spaces, and rows are joined by
                            // four spaces.
                            ssqResult = JSON.parseObject(body, SSSSQ.class);
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < ssqResult.getNums().size(); i++) {
                                if (sb.length() > 0) {
                                    // A new line starts every b rows, 3 by default or 5 for P5.
                                    // With b = 3, rows 0 to 2 share the first line and row 3
                                    // starts the second.
                                    int b = 3;
                                    if (SuoshuiUtils.isP5SuoShui(lotid)) {
                                        b = 5;
                                    }
                                    if (i % b == 0) {
                                        sb.append("\n");
                                    } else {
                                        sb.append("    ");
                                    }
                                }
                                ArrayList<String> row = ssqResult.getNums().get(i);
                                for (int j = 0; j < row.size(); j++) {
                                    sb.append(row.get(j));
                                    if (j != row.size() - 1) {
                                        sb.append(" ");
                                    }
                                }
                            }
                            tv_result.setText(sb.toString());
                            tv_result_count.setText("共计" + ssqResult.getTotal() + "注");
                            
                            // All four paging buttons are enabled, then first and previous are
                            // disabled on page 1 and next and last on the final page. A
                            // single-page result disables all four.
                            setLayoutButtonEnable(R.id.ll_firstpage, true);
                            setLayoutButtonEnable(R.id.ll_prepage, true);
                            setLayoutButtonEnable(R.id.ll_nextpage, true);
                            setLayoutButtonEnable(R.id.ll_lastpage, true);
                            
                            if(currentPage == 1) {
                                setLayoutButtonEnable(R.id.ll_firstpage, false);
                                setLayoutButtonEnable(R.id.ll_prepage, false);
                            }
                            if(currentPage == ssqResult.getPages()) {
                                setLayoutButtonEnable(R.id.ll_nextpage, false);
                                setLayoutButtonEnable(R.id.ll_lastpage, false);
                            }
                            
                            // The page label reads "current/total" only when the response reports
                            // at least one page.
                            if(ssqResult.getPages() > 0) {
                                tv_pages.setText(currentPage + "/" + ssqResult.getPages());
                            } else {
                                tv_pages.setText("");
                            }
                        } else {
                            // The flat path treats a body for which "false".endsWith(body) holds,
                            // such as "false", as zero results.
                            if ("false".endsWith(body)) {
                                tv_result_count.setText("共计0注");
                                tv_result.setText("");
                            } else {
                                // Gson parses the body as a JSON array, and its size is the result
                                // count.
                                JsonParser parser = new JsonParser();
                                JsonArray jsonArray = parser.parse(body).getAsJsonArray();
                                tv_result_count.setText("共计" + jsonArray.size() + "注");

                                // Flattens the array into space-separated entries. For
                                // [[1,2,3],[4,5,6]], the steps give "1,2,3],[4,5,6", then
                                // "1,2,3###4,5,6", then "123###456", and finally "123 456". Empty
                                // inner arrays are removed first. The flattened text is also kept
                                // in result for the "直转组" toggle.
                                result = jsonArray.toString();
                                result = result.replace("[]", "");
                                result = result.replace("[[", "");
                                result = result.replace("]]", "");
                                result = result.replace("],[", "###");
                                result = result.replace(",", "");
                                result = result.replace("###", " ");
                                tv_result.setText(result);
                            }
                        }
                    } else {
                        ToastUtils.toast(SuoshuiActivity.this,  "执行过滤失败，请更换条件或稍候再试",
                                0, 2);
                    }
                } else {
                    if(net.taltaria.lottery.utils.CommonUtil.isConnecting(SuoshuiActivity.this)) {
                        ToastUtils.toast(SuoshuiActivity.this,  "执行过滤失败，请更换条件或稍候再试",
                                0, 2);
                    } else {
                        ToastUtils.toast(SuoshuiActivity.this, "网络出现问题，请检查您的网络", 0, 2);
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or updating views clears the count and text, so no
                // partial result stays on screen.
                e.printStackTrace();
                tv_result_count.setText("共计 注");
                tv_result.setText("");
                ToastUtils.toast(SuoshuiActivity.this,  "执行过滤失败，请更换条件或稍候再试",
                        0, 2);
            }

            // Runs after both the try block and the catch, so the progress indicator opened by
            // getSoushuiResult is stopped on every path.
            SuoshuiActivity.super.stopProgress();
        }
    };

    // Enables or disables a paging button and colours its label black or gray. The layout's first
    // child must be a TextView; only a missing colour resource is caught here.
    private void setLayoutButtonEnable(int layoutId, boolean enable) {
        LinearLayout ll = (LinearLayout) findViewById(layoutId);
        ll.setEnabled(enable);
        try {
            TextView title = (TextView)ll.getChildAt(0);
            title.setTextColor(enable ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    
    // After a condition editor returns an "ssbase" extra, the condition's own index selects its
    // grid cell and its slot in getZbList. The cell becomes selected exactly when the condition
    // has values. The condition replaces the model entry and the active list is rebuilt. Results
    // with no extras are ignored.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mController is set by share() and kept for the sign-on result. Results without a
        // matching sign-on handler are read as condition edits from the screens opened by openZB.
        if (mController != null && mController.getConfig().getSsoHandler(requestCode) != null) {
            UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        } else {
            if (data != null && data.getExtras() != null) {
                Bundle b = data.getExtras();
                if (b.containsKey("ssbase")) {
                    SSBase ssbase = (SSBase) b.get("ssbase");

                    SSItem item = suoshui.getNumberList4().get(ssbase.getIndex());
                    item.setSelected(ssbase.haveValues());
                    adapter4.notifyDataSetChanged();

                    suoshui.getZbList().set(ssbase.getIndex(), ssbase);

                    updateZBListView();
                }
            }
        }
    }

    // A row position in the active list maps to the condition's own index in getZbList, which
    // openZB uses to pick the editor.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SSBase ssBase = listViewData.get(position);
        openZB(ssBase.getIndex());
    }

    // Social share service from the last share() call. It is null until the first share, and
    // onActivityResult checks it first.
    private UMSocialService mController;
    
    // Shares a download link with text built from lotName. The current result text is included
    // when there is one; otherwise a fixed promotional line is used. The title is fixed text.
    private void share() {
        // A new social service is fetched for each share and kept for the sign-on callback.
        mController = UMServiceFactory.getUMSocialService(net.taltaria.lottery.utils.CommonUtil
                .getPackname(this));
        String targetUrl = "http://www.lottery.example/app/lcapp.html";
        String content = "";
        String title = "";
        content = lotName + "缩水";
        if (tv_result.getText().toString().length() > 0) {
            content += "结果：" + tv_result.getText().toString();
        } else {
            content = "示例彩票APP" + lotName + "缩水工具点击下载";
        }
        title = "示例彩票APP";
        net.taltaria.common.CommonUtil.share(targetUrl, title, content, this, mController);
    }
}
