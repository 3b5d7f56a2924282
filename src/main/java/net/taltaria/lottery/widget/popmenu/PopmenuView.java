/*
 * Builds a drop-down PopupWindow under an anchor view that shows string titles as a list, a grid
 * or a grid split into titled sections, picked by the style code passed to the full constructor.
 * That constructor checks its inputs and builds the window once through iniPopupWindow; show,
 * dismiss and isShowing then act on that one window. The inner MenusAdapter draws each title and
 * highlights the one whose index equals selectedMenuItem. Taps go to the listener with menuId, the
 * index in menuTitles and its title, and the two grid styles also report closeMenu when the window
 * is dismissed.
 */
package net.taltaria.lottery.widget.popmenu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.widget.astickyheader.SimpleSectionedGridAdapter;

public class PopmenuView extends View {
    /**
     * Style codes for type: LIST and LIST_BIG share the list layout, while GRID and GROUP_GRID use
     * a screen-wide window; iniPopupWindow has no branch for other values, so pwMyPopWindow stays
     * null there and its final setOutsideTouchable call throws NullPointerException.
     */
    public static final int MENU_STYLE_LIST = 1;
    public static final int MENU_STYLE_GRID = 2;
    public static final int MENU_STYLE_GROUP_GRID = 3;
    public static final int MENU_STYLE_LIST_BIG = 5;
    /**
     * 分组显示列数
     */
    public static final int COLUMN_GROUP_GRID = 4;

    /**
     * Every callback carries the menuId given to the constructor, so one listener can serve
     * several menus; closeMenu is only sent by the grid styles' dismiss listeners.
     */
    public interface PopupmenuClickListener {
        public void onClickMenuItem(int menuId, int position, String title);

        public void closeMenu(int menuId);
    }

    private final Context context;
    private View fromView;
    private PopupmenuClickListener popupmenuClickListener;
    /**
     * Index in menuTitles that getView highlights; -1 or any index past the end highlights
     * nothing.
     */
    private int selectedMenuItem;
    private GridView gridView;
    private GridView gridGroupView;
    private int menuId = 0;
    private ArrayList<String> menuTitles = new ArrayList<String>();
    private PopupWindow pwMyPopWindow;
    private MenusAdapter menusAdapter;
    private int type = MENU_STYLE_LIST;
    private ListView lvPopupList;
    /**
     * Caps the row count used to size the list window; longer lists keep that height and scroll.
     */
    private final int NUM_OF_VISIBLE_LIST_ROWS = 10;
    //分组使用的参数
    private String[] mHeaderNames = new String[0];
    /**
     * Parallel to mHeaderNames: position i gets header name i, so names must be at least as long
     * as positions; the full constructor replaces both, possibly with null.
     */
    private Integer[] mHeaderPositions = new Integer[0];
    /**
     * Filled from the header arrays only in the group grid branch of iniPopupWindow.
     */
    private final ArrayList<SimpleSectionedGridAdapter.Section> sections = new ArrayList<>();

    public PopmenuView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Defaults to menuId 0 and the plain list style, with no section headers.
     */
    public PopmenuView(Context context, View fromView, ArrayList<String> menuTitles, PopupmenuClickListener popupmenuClickListener, int selectedMenuItem) {
        this(context, fromView, menuTitles, popupmenuClickListener, selectedMenuItem, 0, MENU_STYLE_LIST);
    }

    public PopmenuView(Context context, View fromView, ArrayList<String> menuTitles, PopupmenuClickListener popupmenuClickListener, int selectedMenuItem, int menuId, int type) {
        this(context, fromView, menuTitles, popupmenuClickListener, selectedMenuItem, menuId, type, null, null);
    }

    /**
     * selectedMenuItem, menuId and type are stored unchecked; only the context, anchor, listener
     * and a non-empty title list are required.
     */
    public PopmenuView(Context context, View fromView, ArrayList<String> menuTitles, PopupmenuClickListener popupmenuClickListener, int selectedMenuItem, int menuId, int type, String[] headerNames, Integer[] headerPositions) {
        super(context);
        if (context == null) {
            throw new IllegalArgumentException("The context can't empty");
        }
        if (fromView == null) {
            throw new IllegalArgumentException("The fromView can't empty");
        }
        if (popupmenuClickListener == null) {
            throw new IllegalArgumentException("The popupmenuClickListener can't empty");
        }
        if (menuTitles == null || menuTitles.size() == 0) {
            throw new IllegalArgumentException("The menuTitles can't empty");
        }
        this.context = context;
        this.fromView = fromView;
        this.menuTitles = menuTitles;
        this.popupmenuClickListener = popupmenuClickListener;
        this.selectedMenuItem = selectedMenuItem;
        this.menuId = menuId;
        this.type = type;
        this.mHeaderNames = headerNames;
        this.mHeaderPositions = headerPositions;
        // Runs last because every branch reads the fields assigned above.
        iniPopupWindow();
    }

    /**
     * Exposes the adapter so callers can refresh or replace the shown titles after construction.
     */
    public MenusAdapter getMenusAdapter() {
        return menusAdapter;
    }

    public void dismiss() {
        pwMyPopWindow.dismiss();
    }

    public boolean isShowing() {
        return pwMyPopWindow.isShowing();
    }

    /**
     * Opens the window just below fromView and leaves the current highlight as it is.
     */
    public void show() {
        pwMyPopWindow.showAsDropDown(fromView);
    }

    /**
     * Stores the new highlight after showing, but only MENU_STYLE_LIST with a non-negative index
     * is redrawn at once; other styles pick it up when their cells are next built.
     */
    public void show(int selectedItem) {
        pwMyPopWindow.showAsDropDown(fromView);
        this.selectedMenuItem = selectedItem;
        if (selectedItem > -1 && type == MENU_STYLE_LIST) {
            this.menusAdapter.notifyDataSetChanged();
        }
    }

    public class MenusAdapter extends LCBaseAdapter<String> {

        private static final String TAG = "MenusAdapter";
        private final Context context;

        public MenusAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            String data = getData(position);
            // Inflates a fresh cell on every call rather than reusing the passed-in view, choosing
            // the list row layout for both list styles and the grid cell layout otherwise.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(type == MENU_STYLE_LIST || type == MENU_STYLE_LIST_BIG ? R.layout.item_popupmenu_list : R.layout.item_popupmenu_grid, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);


            holder.titleTextView.setText(data);
            // List rows mark the selection with a solid colour and leave others transparent; grid
            // cells swap between selected and normal drawables.
            if (type == MENU_STYLE_LIST || type == MENU_STYLE_LIST_BIG) {
                if (position == selectedMenuItem) {
                    view.setBackgroundColor(context.getResources().getColor(R.color.lc_red));
                } else {
                    view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                }
            } else {
                if (position == selectedMenuItem) {
                    view.setBackgroundResource(R.drawable.bt_lottype_selected);
                } else {
                    view.setBackgroundResource(R.drawable.bt_lottype_normal);
                }
            }

            return view;
        }

        void log(String msg) {
            Log.d(TAG, "" + msg);
        }

        /**
         * Holds the title TextView of one cell; it is set as the cell's tag.
         */
        class ViewHolder {
            public ViewHolder(View view) {
                this.rootView = view;
                titleTextView = (TextView) findView(R.id.tv_title);
            }

            public View findView(int id) {
                return rootView.findViewById(id);
            }

            View rootView;
            TextView titleTextView;


        }

    }

    /**
     * Creates pwMyPopWindow and menusAdapter for the current type, wires click handling, and sizes
     * the window.
     */
    private void iniPopupWindow() {
        if (type == MENU_STYLE_LIST || type == MENU_STYLE_LIST_BIG) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_popupmenu_list, null, false);
            lvPopupList = (ListView) contentView.findViewById(R.id.lv_popup_list);
            pwMyPopWindow = new PopupWindow(contentView);
            pwMyPopWindow.setFocusable(true);
            menusAdapter = new MenusAdapter(context);
            lvPopupList.setAdapter(menusAdapter);

            menusAdapter.setData(menuTitles, true);
            lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // List rows map one-to-one onto menuTitles, so position is used directly.
                    popupmenuClickListener.onClickMenuItem(menuId, position, menuTitles.get(position));
                }
            });
            lvPopupList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int w = wm.getDefaultDisplay().getWidth();
            // LIST_BIG takes half the screen width, for example 540 on a 1080-wide display; the
            // plain list uses the measured list width plus 12.
            int width = type == MENU_STYLE_LIST_BIG ? w / 2 : lvPopupList.getMeasuredWidth() + 12;
            pwMyPopWindow.setWidth(width);
            // Rows counted for height: the title count, capped at NUM_OF_VISIBLE_LIST_ROWS.
            int i = menuTitles.size() < NUM_OF_VISIBLE_LIST_ROWS ? menuTitles.size() : NUM_OF_VISIBLE_LIST_ROWS;
            // Treats the measured height as one row: with a measured height of 40, 4 titles give
            // 52*4+40=248, 2 titles give 52*2+60=164, and 15 titles are capped to 52*10+40=560.
            int height = (lvPopupList.getMeasuredHeight() + 12) * i + (i < 3 ? 60 : 40);
            pwMyPopWindow.setHeight(height);
            pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupmenu));

        } else if (type == MENU_STYLE_GRID) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_popupmenu_grid, null, false);
            // A tap on the content view itself, outside any cell the grid consumes, closes the
            // window.
            contentView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    pwMyPopWindow.dismiss();
                }
            });
            gridView = (GridView) contentView.findViewById(R.id.gv_popupmenu);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            // Full screen width and 100 less than the screen height, for example 1920 becomes
            // 1820.
            pwMyPopWindow = new PopupWindow(contentView, width, height - 100);
            pwMyPopWindow.setFocusable(true);
            menusAdapter = new MenusAdapter(context);
            gridView.setAdapter(menusAdapter);
            menusAdapter.setData(menuTitles, true);
            // Only the grid styles report closing, whether caused by an item, an outside touch or
            // dismiss().
            pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    popupmenuClickListener.closeMenu(menuId);
                }
            });
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupmenuClickListener.onClickMenuItem(menuId, position, menuTitles.get(position));
                }
            });
            pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupmenu_grid));

        } else if (type == MENU_STYLE_GROUP_GRID) {//分组gridview
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_popupmenu_group_grid, null, false);
            contentView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    pwMyPopWindow.dismiss();
                }
            });
            gridGroupView = (GridView) contentView.findViewById(R.id.gv_group_popupmenu);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            // Same as the plain grid but 200 shorter than the screen height.
            pwMyPopWindow = new PopupWindow(contentView, width, height - 200);
            pwMyPopWindow.setFocusable(true);
            menusAdapter = new MenusAdapter(context);

            // A null position array means no headers; each position is paired with the name at the
            // same index.
            if (null != mHeaderPositions) {
                for (int i = 0; i < mHeaderPositions.length; i++) {
                    sections.add(new SimpleSectionedGridAdapter.Section(mHeaderPositions[i], mHeaderNames[i]));
                }
            }

            // Wraps menusAdapter so the grid gets header cells inserted at the section positions.
            final SimpleSectionedGridAdapter simpleSectionedGridAdapter = new
                    SimpleSectionedGridAdapter(context, menusAdapter, R.layout.view_popupmenu_header, R.id.header_layout, R.id.header);
            simpleSectionedGridAdapter.setGridView(gridGroupView);
            // Add section breaks
            //分组使用
            simpleSectionedGridAdapter.setSections(sections.toArray(new SimpleSectionedGridAdapter.Section[0]));
            gridGroupView.setAdapter(simpleSectionedGridAdapter);
            menusAdapter.setData(menuTitles, true);
            pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    popupmenuClickListener.closeMenu(menuId);
                }
            });

            gridGroupView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Grid positions include the inserted header cells, so they are converted back
                    // to an index in menuTitles before the lookup.
                    int realPositoin = simpleSectionedGridAdapter.sectionedPositionToPosition(position);
                    popupmenuClickListener.onClickMenuItem(menuId, realPositoin, menuTitles.get(realPositoin));
                }
            });
            pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popupmenu_grid));
        }
        // Applies to whichever window the branch above built; together with setFocusable, a touch
        // outside it dismisses it.
        pwMyPopWindow.setOutsideTouchable(true);
    }
}
