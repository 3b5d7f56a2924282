/*
 * Runs the forum editor that composes a new thread, edits a thread or reply, adds a reply or
 * quoted reply, or adds a sub-comment (点评), chosen by the intent's "type" extra. onCreate copies
 * the serialized extras into bbsThreadList, bbsThreadDetail and bbsThread and shows or hides views
 * for that mode. The send button validates input and checks real-name and phone binding, then
 * checkTypes calls one sender. Each sender posts an encoded "code" field plus form fields through
 * ConnectionHelper with a request code (0 thread, 1 edit, 2 reply or comment, 10 category load),
 * and requestReceiver uses that code to pick how the reply body is parsed. pathPictures and
 * atUserList are shared across picker results, thumbnail rebuilding, deletion, upload and mention
 * pruning.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.vdurmont.emoji.EmojiParser;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.adapter.FaceAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThreadDetail;
import net.taltaria.lottery.modules.bbs.model.BBSThreadList;
import net.taltaria.lottery.modules.bbs.model.BBSType;
import net.taltaria.lottery.modules.bbs.model.BBSUserIndexEntity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.BindActivity;
import net.taltaria.lottery.modules.loginregister.activity.BindPhoneActivity;
import net.taltaria.lottery.modules.loginregister.activity.ModifyUsernameActivity;
import net.taltaria.lottery.modules.loginregister.activity.VerifyPhoneActivity;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.FileUtils;
import net.taltaria.lottery.utils.ImageUtility;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.RequestReceiver;
import net.taltaria.lottery.utils.permissions.OnPermissionCallback;
import net.taltaria.lottery.utils.permissions.Permission;
import net.taltaria.lottery.utils.permissions.PermissionUtils;
import net.taltaria.lottery.utils.permissions.XXPermissions;
import net.taltaria.lottery.widget.LCGridView;
import net.taltaria.lottery.widget.NoDefaultSpinner;
import net.taltaria.lottery.widget.sweetalert.SweetAlertDialog;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 论坛发帖
 *
 */
public class BBSPostsActivity extends LCBaseActivity implements View.OnClickListener {

    /**
     * REQUEST_AT shares the onActivityResult switch with ConstantsURL.REALNAME and
     * MODIFY_USERNAME, so new codes must not collide with these.
     */
    private static final int REQUEST_IMAGE = 1;
    /**
     * Request code for the capture started in openCamera; on RESULT_OK the file named by
     * cameraPicPath is appended to pathPictures.
     */
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_AT = 11;
    /**
     * 发布帖子图片数
     */
    public final static int MAX_ENCOSED_IMAGES = 9;

    /**
     * 主题帖子信息
     */
    private BBSThread bbsThread;
    /**
     * 帖子细信息
     */
    private BBSThreadDetail bbsThreadDetail;

    /**
     * 发帖 进入的模块
     */
    public enum TypeEnum {
        /**
         * Each constant's int equals the value getType(int) maps back to it, so the "type" extra
         * sent by callers must use these numbers.
         */
        THREAD_ADD(0), // 主题贴
        THREAD_EDIT(1), // 编辑主题贴
        POST_ADD(2), // 新回复贴
        POST_EDIT(3), // 编辑回复贴
        POST_ADD_REF(4), // 引用回复
        SUB_COMMNET(5); // 点评
        private final int type;

        TypeEnum(int _type) {
            type = _type;
        }

        /**
         * An instance method, so onCreate calls it through THREAD_ADD just to reach it; any value
         * outside 0..5 (for example 7) falls back to THREAD_ADD, as does a missing "type" extra,
         * since getInt then returns 0.
         */
        public TypeEnum getType(int _type) {
            switch (_type) {
                case 0:
                    return THREAD_ADD;
                case 1:
                    return THREAD_EDIT;
                case 2:
                    return POST_ADD;
                case 3:
                    return POST_EDIT;
                case 4:
                    return POST_ADD_REF;
                case 5:
                    return SUB_COMMNET;
                default:
                    return THREAD_ADD;
            }
        }

        /**
         * Returns the int given to the constructor, the same number getType(int) accepts.
         */
        public int getType() {
            return type;
        }
    }

    /**
     * 进入点击的动作
     */
    public TypeEnum type = TypeEnum.THREAD_ADD;

    /**
     * 论坛主题对象
     */
    private BBSThreadList bbsThreadList;

    // 界面控件
    /**
     * 标题文本控件
     */
    private EditText et_subject;
    /**
     * 当贴内容文本输入
     */
    private EmojiconEditText et_content;

    /**
     * 添加相册图片的背景
     */
    private ImageButton ib_album;
    /**
     * 添加拍照图那的背景
     */
    private ImageButton ib_camera;

    /**
     * 选择@朋友的设置
     */
    private ImageButton ib_at;
    /** 表情按钮 */
    private ImageButton ib_face;
    /**
     * 添加表情包的界面
     */
    private FrameLayout emojicons;

    /**
     * Flipped by the ib_face click in onClick; the content focus listener reads it and hides the
     * soft keyboard while the emoji panel is open.
     */
    private boolean showEmoji = false;
    /**
     * Starts at 170 and is overwritten by the global-layout listener set up in getKeyBoardHeight
     * on every layout pass.
     */
    private int keyboardHeight = 170;

    /**
     * 点添加表情图片控件
     */
    private RelativeLayout rl_emoji;
    /**
     * 关闭表情类型的选择主题
     */
    private ImageButton ib_emoji_close;
    /**
     * 添加表情包GridView
     */
    private LCGridView gv_emoji;


    /**
     * 最多添加９张图，此控件默认添加
     */
    private LinearLayout ll_pictures;
    /**
     * 当贴的摄像图片地址
     */
    private String cameraPicPath = null;
    /**
     * 上传本地图片路径
     */
    private ArrayList<String> pathPictures = new ArrayList<>();


    /**
     * 主题分类
     */
    private NoDefaultSpinner sp_category;
    /**
     * 当前贴子分类组成的对象
     */
    private List<BBSType> categoryList = new ArrayList<>();

    /**
     * @用户的对象
     */
    private List<User> atUserList = new ArrayList<>();

    /**
     * 标题区域
     */
    private TextView tv_title;


    /**
     * Order matters here: the extras must be read and type resolved before any view setup, because
     * the category, subject and prefill branches below all dereference bbsThread, bbsThreadList or
     * bbsThreadDetail depending on type. getIntent().getExtras() is dereferenced without a check,
     * so the activity has to be started with at least one extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_posts);
        // Records the "bbs_post" analytics event each time the editor is created.
        MobclickAgent.onEvent(this, "bbs_post");

        // 绑定事情导航
        super.setBackButton(this);

        // bbsThreadList, 点击发帖执行的, bbsThreadDetail, 点击回复, 编辑回复执行的, bbsThread, 主题贴,编辑执行的
        if (getIntent().getExtras().get("bbsThreadList") != null) {
            // Opening from a thread list uses its first thread as bbsThread, when the list is not
            // empty, so later code that reads bbsThread has a value in that path too.
            bbsThreadList = (BBSThreadList) getIntent().getSerializableExtra(
                    "bbsThreadList");
            if (bbsThreadList.getThreads().size() > 0) {
                bbsThread = bbsThreadList.getThreads().get(0);
            }
        }
        // 二层楼回复天主的细信息
        if (getIntent().getExtras().get("bbsThreadDetail") != null) {
            // Present when the editor is opened from a thread detail page; addPost prefers its
            // thread tid, and the sub-comment path reads its forum fid.
            bbsThreadDetail = (BBSThreadDetail) getIntent().getSerializableExtra(
                    "bbsThreadDetail");
        }

        // 编辑主题帖的
        if (getIntent().getExtras().get("bbsThread") != null)
            bbsThread = (BBSThread) getIntent().getSerializableExtra("bbsThread");


        // 点击那个区域操作的解释
        type = TypeEnum.THREAD_ADD.getType(getIntent().getExtras().getInt("type"));

        // View lookups must finish before the mode branches below, which write into tv_title,
        // et_subject and et_content.
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_subject = (EditText) findViewById(R.id.et_subject);
        et_content = (EmojiconEditText) findViewById(R.id.et_content);
        ib_album = (ImageButton) findViewById(R.id.ib_album);
        ib_camera = (ImageButton) findViewById(R.id.ib_camera);
        ib_at = (ImageButton) findViewById(R.id.ib_at);
        ib_face = (ImageButton) findViewById(R.id.ib_face);
        ib_album.setOnClickListener(this);
        ib_camera.setOnClickListener(this);
        ib_at.setOnClickListener(this);
        ib_face.setOnClickListener(this);

        sp_category = (NoDefaultSpinner) findViewById(R.id.sp_category);
        // The prompt text doubles as the hint shown while NoDefaultSpinner has nothing selected.
        sp_category.setPrompt("请选择主题对应的分类");

        // With a thread list the categories come from it. Types whose moderator flag is "1" are
        // removed; walking from the last index downward keeps removals from shifting entries not
        // yet visited, and the walk stops above index 0, which initCategory then checks for the
        // "全部" entry.
        if (bbsThreadList != null) {
            categoryList = bbsThreadList.getTypes();
            for (int i = categoryList.size() - 1; i > 0; i--) {
                BBSType bbsType = categoryList.get(i);
                if (bbsType != null && !StringUtils.isEmpty(bbsType.getModerator()) && bbsType.getModerator().equals("1")) {
                    categoryList.remove(bbsType);
                }
            }
            initCategory();
        } else {
            //  编辑主题
            if (type == TypeEnum.THREAD_EDIT) {
                // Editing a thread opened without a thread list: the subject and message are
                // converted back from the server's emoji codes to Unicode, and the edit notice is
                // shown.
                tv_title.setText("编辑主题");
                et_subject.setText(EmojiParser.parseToUnicode(bbsThread.getSubject()));
                // 对象 " "; 的解释添加到部分的设置空格，就能显示表情的帖子的内容
                et_content.setText(EmojiParser.parseToUnicode(bbsThread.getMessage() + " "));
                findViewById(R.id.ll_edited_tip).setVisibility(View.VISIBLE);

                // Categories are fetched from the server for bbsThread's fid; the answer arrives
                // in requestReceiver under request code 10, which then calls initCategory.
                loadCategory();
            }
        }

        // 逻辑的内容
        if (type == TypeEnum.POST_ADD || type == TypeEnum.POST_EDIT || type == TypeEnum.POST_ADD_REF || type == TypeEnum.SUB_COMMNET) {
            // Every reply-like mode hides the category and subject inputs and shows the read-only
            // tv_subject instead, so et_subject stays empty and its length check is only run for
            // thread modes.
            findViewById(R.id.ll_category).setVisibility(View.GONE);
            findViewById(R.id.ll_subject).setVisibility(View.GONE);
            TextView tv_subject = (TextView) findViewById(R.id.tv_subject);
            tv_subject.setVisibility(View.VISIBLE);
            if (type == TypeEnum.POST_ADD_REF || type == TypeEnum.SUB_COMMNET) {
                // Builds the quoted text: with subject "A" and message "B" the result is "A", a
                // blank line, then the message in quotes, as A\n\n  "B".
                String message = "";
                if (!StringUtils.isEmpty(bbsThread.getSubject()))
                    message = bbsThread.getSubject() + "\n\n  \"";
                if (!StringUtils.isEmpty(bbsThread.getMessage()))
                    message += bbsThread.getMessage() + "\"";
                message = BBSUtil.parseFace(message);
                // The quoted text is parsed as HTML; for each image source the ImageGetter below
                // supplies a drawable, and the plain text result is converted back from emoji
                // codes before display.
                tv_subject.setText(EmojiParser.parseToUnicode(Html.fromHtml(message, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // Looks up a drawable resource named "s_" plus the image source and plays
                        // it as a GIF. Bounds are set to the intrinsic size because Html needs
                        // bounded drawables to lay them out; the loop count 65535 keeps it
                        // animating. Any failure, such as no resource of that name, returns the
                        // s_loveliness drawable instead.
                        try {
                            GifDrawable gifDrawable = new GifDrawable(
                                    getResources(), CommonUtil.getResourceId("s_" + source));
                            gifDrawable.setLoopCount(65535);
                            gifDrawable.setBounds(0, 0, gifDrawable.getIntrinsicWidth(), gifDrawable.getIntrinsicHeight());
                            gifDrawable.start();
                            return gifDrawable;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return getResources().getDrawable(CommonUtil.getResourceId("s_loveliness"));
                        }
                    }
                }, null).toString()));
            } else {
                // For plain replies and reply edits the header shows the first post's subject from
                // the detail; an exception here, such as an empty posts list, is printed and
                // leaves tv_subject unchanged.
                if (bbsThreadDetail != null && bbsThreadDetail.getPosts() != null) {
                    try {
                        tv_subject.setText(EmojiParser.parseToUnicode(bbsThreadDetail.getPosts().get(0).getSubject()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without detail, the subject of bbsThread is used if there is one.
                    if (bbsThread != null)
                        tv_subject.setText(EmojiParser.parseToUnicode(bbsThread.getSubject()));
                }
            }

            String title = "";
            // POST_ADD gives "回复" and every other reply mode starts as "编辑回复"; the next lines
            // replace it for SUB_COMMNET and POST_ADD_REF, so only POST_EDIT keeps the edit title.
            title = type == TypeEnum.POST_ADD ? "回复" : "编辑回复";
            if (type == TypeEnum.SUB_COMMNET)
                title = "点评";
            else if (type == TypeEnum.POST_ADD_REF)
                title = "引用回复";
            tv_title.setText(title);
            if (type == TypeEnum.POST_EDIT) {
                // Reply edits prefill the message with a trailing space, the same padding the
                // thread-edit branch adds.
                et_content.setText(EmojiParser.parseToUnicode(bbsThread.getMessage() + " "));
            }
        }

        if (type == TypeEnum.SUB_COMMNET) {
            // Sub-comments cannot attach images or mention users, so the album, camera and @
            // buttons are hidden; the content focus listener keeps ib_at hidden in this mode as
            // well.
            ib_camera.setVisibility(View.GONE);
            ib_album.setVisibility(View.GONE);
            ib_at.setVisibility(View.GONE);
        }

        // When a mode prefilled the content, focus goes to it and the caret moves to the end. This
        // runs before the focus listeners are attached, so it does not trigger them.
        if (et_content.getText().length() > 0) {
            et_content.requestFocus();
            Spannable spanText = et_content.getText();
            Selection.setSelection(spanText, spanText.length());
        }

        // 获取键盘高度
        getKeyBoardHeight();

        // 点击获取焦点切换键盘的设置接口
        et_subject.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Runs on both gaining and losing focus, since hasFocus is not checked. It hides the
            // emoji panel and the @ and face buttons, forces the keyboard up for et_content and
            // shrinks the tool bar to 44dp.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                emojicons.setVisibility(View.GONE);
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_content, InputMethodManager.SHOW_FORCED);
                ib_at.setVisibility(View.GONE);
                ib_face.setVisibility(View.GONE);

                RelativeLayout rl_tools = (RelativeLayout) findViewById(R.id.rl_tools);
                ViewGroup.LayoutParams linearParams = rl_tools.getLayoutParams();
                // dp2Px turns 44dp into pixels for the current screen density before it is set as
                // the layout height.
                linearParams.height = DPUtils.dp2Px(BBSPostsActivity.this, 44.0f);  //单位dp
                rl_tools.setLayoutParams(linearParams);

            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on every focus change of the content box; the @ button is shown here for
                // every mode except SUB_COMMNET.
                if (type == TypeEnum.SUB_COMMNET) {
                    ib_at.setVisibility(View.GONE);
                } else {
                    ib_at.setVisibility(View.VISIBLE);
                }
                ib_face.setVisibility(View.VISIBLE);
                emojicons.setVisibility(View.VISIBLE);
                // When the emoji grid has been toggled on, the keyboard is hidden so the grid
                // stays visible instead of being covered.
                if (showEmoji) {
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_content.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        // 表情包控件设置，默认界面隐藏
        rl_emoji = (RelativeLayout) findViewById(R.id.rl_emoji);
        ib_emoji_close = (ImageButton) findViewById(R.id.ib_emoji_close);
        // Only hides rl_emoji; showEmoji keeps its value.
        ib_emoji_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_emoji.setVisibility(View.GONE);
            }
        });

        // 表情包内容的添加一项
        gv_emoji = (LCGridView) findViewById(R.id.gv_emoji);
        // Grid cells come from FACE_RESOURCES while clicks read FACE_STRING at the same position,
        // so the two arrays must line up index by index.
        FaceAdapter faceAdapter = new FaceAdapter(this);
        faceAdapter.setData(Arrays.asList(BBSUtil.FACE_RESOURCES), true);
        gv_emoji.setAdapter(faceAdapter);
        gv_emoji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String content = BBSUtil.FACE_STRING[position];
                if (content == null) {
                    content = "";
                }
                // Codes starting with "new" are wrapped in the {: and :} markers, so "new01"
                // becomes "{:new01:}"; other codes are inserted unchanged. The text is rebuilt as
                // old text, a space, then the code, and the caret is moved to the end.
                if (content.startsWith("new")) {
                    content = "{:" + content + ":}";
                }
                et_content.setText(et_content.getText() + " " + content);
                et_content.setSelection(et_content.length());
            }
        });

        // The focus listeners above dereference emojicons; they only run after onCreate has
        // assigned it here.
        emojicons = (FrameLayout) findViewById(R.id.emojicons);
        ll_pictures = (LinearLayout) findViewById(R.id.ll_pictures);
        if (type == TypeEnum.POST_EDIT || type == TypeEnum.THREAD_EDIT) {
            // In edit modes atUserList is replaced by the thread's own list, so existing mentions
            // survive the edit unless addAtUsers prunes them.
            atUserList = bbsThread.getAt_users();

            // Existing attachments, typically URLs, are copied into pathPictures and previewed;
            // updatePicturesView later swaps each URL for a downloaded local file.
            if (bbsThread.getImagesAttachments().length > 0) {
                for (int i = 0; i < bbsThread.getImagesAttachments().length; i++) {
                    pathPictures.add(bbsThread.getImagesAttachments()[i]);
                }
                updatePicturesView();
            }
        }
        super.hideKeyboard();
        // The send handler checks in this order: real-name binding, category, subject, content,
        // then phone binding; the first failing check returns or opens another screen without
        // sending anything.
        LinearLayout ll_send = (LinearLayout) findViewById(R.id.ll_send);
        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-null model means real-name binding is still needed. The post is not sent
                // and BindActivity opens with request code ConstantsURL.REALNAME.
                LoginBaseModel loginBaseModel = LoginRegisterUtils.needRealName(BBSPostsActivity.this);
                if (loginBaseModel != null) {
                    Intent intent = new Intent(BBSPostsActivity.this, BindActivity.class);
                    intent.putExtra("LoginBaseModel", loginBaseModel);
                    startActivityForResult(intent, ConstantsURL.REALNAME);
                } else {
                    // Thread modes need a category when any exist; NoDefaultSpinner reports a
                    // negative position while nothing is chosen.
                    if (type == TypeEnum.THREAD_ADD || type == TypeEnum.THREAD_EDIT) {
                        if (categoryList.size() > 0) {
                            int select = sp_category.getSelectedItemPosition();
                            if (select < 0) {
                                Toast.makeText(BBSPostsActivity.this, "请选择主题对应的分类", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (et_subject.getText().toString().trim().length() == 0) {
                            et_subject.setError("标题不能为空");
                            return;
                        } else {
                            try {
                                // Subject length is measured in GBK bytes, where ASCII takes one
                                // byte and a Chinese character two, so 40 Chinese characters (80
                                // bytes) pass and 41 (82 bytes) fail. If the charset is
                                // unsupported, the exception is printed and the length check is
                                // skipped.
                                if (et_subject.getText().toString().getBytes("gbk").length > 80) {
                                    et_subject.setError("最长可以输入80个字符");
                                    return;
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // An empty message is accepted only when pictures are attached; it is replaced
                    // with a single space so the server receives non-empty text. The length is not
                    // trimmed, so whitespace alone counts as content.
                    if (et_content.getText().toString().length() == 0) {
                        if (pathPictures != null && pathPictures.size() > 0) {
                            et_content.setText(" ");
                        } else {
                            et_content.setError("内容不能为空");
                            return;
                        }
                    }

                    // Reloads the stored user at send time, so a login or profile change made on
                    // another screen is seen here.
                    currentUser = LoginRegisterUtils.getUser(BBSPostsActivity.this);

                    List<String> whiteLists = BBSUtil.getAllWhiteList(BBSPostsActivity.this);

                    // A user with no phone who is not on the white list is sent to bind a phone
                    // and the post is not submitted; a null user means nothing happens at all.
                    if (currentUser != null && StringUtils.isEmpty(currentUser.getPhone()) && !whiteLists.contains(currentUser.getUid())) {
                        Intent intent = new Intent(BBSPostsActivity.this, BindPhoneActivity.class);
                        startActivity(intent);
                    } else {
                        if (currentUser != null) {
                            checkTypes();
                        }
                    }
                }
            }
        });

        // 随机生成的昵称
        if (!PreferencesUtils.getBoolean(this, "PreferencesUtils.BBSPostsActivity.IGNORE.MODTIFY", false) &&
                currentUser !=null&&currentUser.getUsername().length() > 0 && (currentUser.getUsername().startsWith("lc_") || currentUser.getUsername().startsWith("lch5_") || currentUser.getUsername().startsWith("lcpc_"))) {

            // Offers to rename users whose name carries one of the generated prefixes "lc_",
            // "lch5_" or "lcpc_". currentUser is not assigned earlier in onCreate, so the prompt
            // depends on what the base class already holds and is skipped when it is null.
            new SweetAlertDialog(this, 0)
                    .setTitleText("系统帮您随机设置的昵称是："+currentUser.getUsername() + "， 建议您修改成有意义的昵称，方便彩友之间交流。")
                    .setContentText("提示：\n1. 修改的昵称，需要管理员审核通过后才能生效\n2. 昵称只能修改一次\n3. 尽量使用中文昵称(中文昵称更容易审核通过；易形成个人品牌；容易被彩友记住)")
                    .setConfirmText("修改")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Opens the rename screen; onActivityResult reloads currentUser when
                            // it returns RESULT_OK under MODIFY_USERNAME.
                            sweetAlertDialog.cancel();
                            Intent intent = new Intent(BBSPostsActivity.this, ModifyUsernameActivity.class);
                            startActivityForResult(intent, ConstantsURL.MODIFY_USERNAME);
                        }
                    })
                    .setContentTextSize(12)
                    .setCancelText("跳过")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // "跳过" only closes the dialog, so the prompt appears again the next
                            // time the editor opens.
                            sweetAlertDialog.cancel();
                        }
                    })
                    .setNeutralText("忽略")
                    .setNeutralClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            // "忽略" stores the ignore flag checked above, so the prompt is no
                            // longer shown on this install.
                            PreferencesUtils.putBoolean(BBSPostsActivity.this,"PreferencesUtils.BBSPostsActivity.IGNORE.MODTIFY",true);
                        }
                    })

                    .show();
        }
    }

    /**
     * Maps the mode to a sender: THREAD_ADD to addThread (request code 0), POST_ADD and
     * POST_ADD_REF to addPost (2), both edit modes to editThread (1) and SUB_COMMNET to
     * addSubComment (2).
     */
    private void checkTypes() {
        if (type == TypeEnum.THREAD_ADD) {
            // 添加主题帖调用接口
            addThread();
        } else if (type == TypeEnum.POST_ADD || type == TypeEnum.POST_ADD_REF) {
            addPost();
        } else if (type == TypeEnum.POST_EDIT || type == TypeEnum.THREAD_EDIT) {
            editThread();
        } else if (type == TypeEnum.SUB_COMMNET) {
            addSubComment();
        }
    }

    @Override
    protected void onResume() {
        // Unless the activity is finishing, a background login is started and the stored user is
        // reloaded into currentUser.
        super.onResume();

        if (!isFinishing()){
            LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(this);
            loginRegisterUtils.backgroundLogin();
        }

        currentUser = LoginRegisterUtils.getUser(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 初始化帖子分类
     */
    private void initCategory() {
        // Drops a leading "全部" entry, which is a listing filter and not a postable type. getName()
        // of the first entry is dereferenced, so it must not be null. Called from onCreate and
        // after the code-10 response.
        if (categoryList.size() > 0 && categoryList.get(0).getName().equals("全部")) {
            categoryList.remove(0);
        }

        // With no categories left the whole category row is hidden, and the send check skips the
        // category requirement because categoryList is empty.
        if (categoryList.size() < 1) {
            findViewById(R.id.ll_category).setVisibility(View.GONE);
        } else {
            int size = categoryList.size();
            String[] categoryName = new String[size];
            for (int i = 0; i < size; i++) {
                categoryName[i] = categoryList.get(i).getName();
            }
            ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categoryName);
            arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_category.setAdapter(arr_adapter);
            // For thread edits the spinner is set to the entry whose typeid matches the thread:
            // with types [全部, A "1", B "2"] and thread typeid "2", 全部 is dropped and position 1
            // (B) is selected.
            if (type == TypeEnum.THREAD_EDIT) {
                String typeid = bbsThread.getTypeid();
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).getTypeid().equals(typeid)) {
                        sp_category.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 加载帖子的分类信息
     */
    private void loadCategory() {
        // Shows progress that requestReceiver stops when the answer arrives. The user parameters
        // are joined by getParametersString, encoded by Authcode.Encode into the single "code"
        // field, and sent with request code 10 for the forum's types only.
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> initParams = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(initParams), "YOUR_URLCODE_KEY")));
        String catogoryUrl = "bbs/forum?summary=true&types_only=true&fid=" + bbsThread.getFid();
        connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + catogoryUrl, 10, params, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * 添加主题帖调用的接口
     */
    private void addThread() {
        // Sends a new thread under request code 0. Fields are added only when bbsThreadList is
        // present, because the forum fid comes from its forum object.
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> initParams = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(initParams), "YOUR_URLCODE_KEY")));
        // 添加主题的帖子
        if (bbsThreadList != null) {
            params.add(new BasicNameValuePair("fid", bbsThreadList.getForum().getFid()));

            // typeid is sent only when there is more than one category and the selected position
            // is inside the list: with three types and position 2 the third type's id is sent;
            // with a single type no typeid is sent.
            if (categoryList.size() > 1 && categoryList.size() > sp_category.getSelectedItemPosition())
                params.add(new BasicNameValuePair("typeid", categoryList.get(sp_category.getSelectedItemPosition())
                        .getTypeid()));

            // Emoji are turned into HTML decimal entities before upload, the reverse of the
            // parseToUnicode calls used when text is shown.
            params.add(new BasicNameValuePair("subject", EmojiParser.parseToHtmlDecimal(et_subject.getText().toString())));
            params.add(new BasicNameValuePair("message", EmojiParser.parseToHtmlDecimal(et_content.getText().toString())));

            addAtUsers(params);

            // With pictures the same endpoint is called with a multipart file map from getFileMap;
            // otherwise only the form fields are sent.
            if (pathPictures != null && pathPictures.size() > 0) {
                connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/newpost", 0, params, getFileMap(), requestReceiver, APPSUtil.getUserAgent(this));
            } else {
                connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/newpost", 0, params, requestReceiver, APPSUtil.getUserAgent(this));
            }
        }
    }

    /**
     * 编辑主题帖的接口
     */
    private void editThread() {
        // Serves both THREAD_EDIT and POST_EDIT under request code 1; subject and typeid are sent
        // only for thread edits, while tid and pid from bbsThread identify the post being changed.
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> initParams = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(initParams), "YOUR_URLCODE_KEY")));
        if (type == TypeEnum.THREAD_EDIT) {
            params.add(new BasicNameValuePair("subject",
                    EmojiParser.parseToHtmlDecimal(et_subject.getText().toString())));
            // Same category rule as addThread: typeid is sent only when there are at least two
            // categories.
            if (categoryList.size() > 1 && categoryList.size() > sp_category.getSelectedItemPosition()) {
                params.add(new BasicNameValuePair("typeid", categoryList.get(sp_category.getSelectedItemPosition())
                        .getTypeid()));
            }
        }

        params.add(new BasicNameValuePair("tid", bbsThread.getTid()));
        params.add(new BasicNameValuePair("pid", bbsThread.getPid()));
        params.add(new BasicNameValuePair("message", EmojiParser.parseToHtmlDecimal(et_content.getText().toString())));

        addAtUsers(params);

        if (pathPictures != null && pathPictures.size() > 0) {
            connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/edit", 1, params,
                    getFileMap(), requestReceiver, APPSUtil.getUserAgent(this));
        } else {
            connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/edit", 1, params, requestReceiver, APPSUtil.getUserAgent(this));
        }

    }

    /**
     * 加入新贴的接口, 回复贴子接口
     */
    private void addPost() {
        // Sends a reply under request code 2. The tid comes from the detail's thread when it has
        // one, else from bbsThread; original_pid, the quoted post, is added only for POST_ADD_REF
        // in the bbsThread branch.
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> initParams = CommonUtil.getCommonParametersWithUser(this);
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(initParams), "YOUR_URLCODE_KEY")));

        if (bbsThreadDetail != null && bbsThreadDetail.getThread() != null && bbsThreadDetail.getThread().getTid() != null) {
            // 回复主题帖子所用的接口
            params.add(new BasicNameValuePair("tid", bbsThreadDetail.getThread().getTid()));
        } else if (bbsThread != null) {
            // 主页中回复帖子的对象
            params.add(new BasicNameValuePair("tid", bbsThread.getTid()));
            if (type == TypeEnum.POST_ADD_REF)
                params.add(new BasicNameValuePair("original_pid", bbsThread.getPid()));
        }

        // 点评的参数设置
        if (type == TypeEnum.SUB_COMMNET) {
            // In sub-comment mode the text goes in "comment" with the forum fid and the post pid,
            // instead of "message".
            params.add(new BasicNameValuePair("fid", bbsThreadDetail.getForum().getFid()));
            params.add(new BasicNameValuePair("pid", bbsThread.getPid()));
            params.add(new BasicNameValuePair("comment", EmojiParser.parseToHtmlDecimal(et_content.getText()
                    .toString())));
        } else {
            params.add(new BasicNameValuePair("message", EmojiParser.parseToHtmlDecimal(et_content.getText().toString())));
        }

        // atuid is appended after the message fields, and addAtUsers reads the same et_content
        // text that was just sent.
        addAtUsers(params);

        if (pathPictures != null && pathPictures.size() > 0) {
            connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/reply", 2, params,
                    getFileMap(), requestReceiver, APPSUtil.getUserAgent(this));
        } else {
            connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/reply", 2, params, requestReceiver, APPSUtil.getUserAgent(this));
        }

    }

    /**
     * 点评
     */
    private void addSubComment() {
        // Unlike the other senders, fid, pid, tid, comment and touid are added to the parameter
        // list that is encoded into "code", so the request itself carries only "code" plus any
        // atuid. It uses request code 2, so its answer is handled like a reply.
        super.startProgress(this);
        ConnectionHelper connectionHelper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        // 点评的参数设置
        params.add(new BasicNameValuePair("fid", bbsThreadDetail.getForum().getFid()));
        params.add(new BasicNameValuePair("pid", bbsThread.getPid()));
        params.add(new BasicNameValuePair("tid", bbsThreadDetail.getThread().getTid()));
        params.add(new BasicNameValuePair("comment", EmojiParser.parseToHtmlDecimal(et_content.getText().toString())));
        // touid is included only when set and not "0".
        if (bbsThread.getTouid() != null && !bbsThread.getTouid().equals("0"))
            params.add(new BasicNameValuePair("touid", bbsThread.getTouid()));

        List<NameValuePair> realParams = new ArrayList<>();
        realParams.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_URLCODE_KEY")));

        addAtUsers(realParams);

        if (pathPictures != null && pathPictures.size() > 0) {
            connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/comments", 2, realParams,
                    getFileMap(), requestReceiver, APPSUtil.getUserAgent(this));
        } else {
            connectionHelper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "bbs/thread/comments", 2, realParams,
                    requestReceiver, APPSUtil.getUserAgent(this));
        }
    }

    /**
     * 添加@部分去掉到回复的内容服务器
     *
     * @param params
     */
    private void addAtUsers(List<NameValuePair> params) {
        // Prunes atUserList in place, removing users whose "@name" no longer appears in the text;
        // walking backward keeps removals from shifting unvisited indexes. Matching is by
        // substring, so "@ann" also keeps a user named "an". Example: users ann (uid 5) and bob
        // (uid 9) with text "hi @ann" leaves only ann and sends atuid "5".
        String message = et_content.getText().toString();
        for (int i = atUserList.size() - 1; i >= 0; i--) { // 移除没有@
            if (message.indexOf("@" + atUserList.get(i).getUsername()) == -1)
                atUserList.remove(i);
        }
        // Edit modes send atuid even when no mentions remain, as an empty string; other modes omit
        // it when the list is empty.
        if (atUserList.size() != 0 || type == TypeEnum.POST_EDIT || type == TypeEnum.THREAD_EDIT) {
            StringBuffer atUid = new StringBuffer();
            for (int userIndex = 0; userIndex < atUserList.size(); userIndex++) {
                User user = atUserList.get(userIndex);
                if (atUid.length() > 0)
                    atUid.append(",");
                atUid.append(user.getUid());
            }
            params.add(new BasicNameValuePair("atuid", atUid.toString()));
        }
    }

    /**
     * 上传图片的文件参数
     *
     * @return
     */
    private Map<String, File> getFileMap() {
        // Keys follow list order, so two paths give "attachments[0]" and "attachments[1]". Entries
        // must already be local paths, which updatePicturesView arranges by replacing URLs and
        // outside files with copies in the app directory.
        Map<String, File> fileMap = new HashMap<String, File>();
        File file;
        for (int i = 0; i < pathPictures.size(); i++) {
            file = new File(pathPictures.get(i));
            fileMap.put("attachments[" + i + "]", file);
        }
        return fileMap;
    }

    private void showVerfityPhone() {
        // Shown when the server answers with errno "405"; "去验证" opens VerifyPhoneActivity, and the
        // post is not resent afterwards.
        new AlertDialog.Builder(this).setTitle("由于您长时间不发帖，请先验证手机再发帖")
                .setMessage("").setNegativeButton("放弃发帖", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setPositiveButton("去验证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(
                        BBSPostsActivity.this,
                        VerifyPhoneActivity.class);
                startActivity(intent);
            }
        }).show();
    }


    // 异步的请求数
    private final RequestReceiver requestReceiver = new RequestReceiver() {

        @Override
        public void onResult(int status, int requestCode, String body) {
            // Only a status of 10200 with a non-empty body is parsed. Progress is stopped
            // afterwards in every case. Only JSON syntax errors are caught.
            if (status == 10200 && body != null && body.length() > 0) {
                try {
                    // Code 0: a non-empty tid means the thread was created. The dialog is skipped
                    // while the activity is finishing, and its button returns RESULT_OK and
                    // closes.
                    if (requestCode == 0 && body != null) { // 发主题帖
                        BBSReturn bbsReturn = new Gson().fromJson(body, BBSReturn.class);
                        if (bbsReturn.getTid() != null && bbsReturn.getTid().length() > 0) {
                            if (!BBSPostsActivity.this.isFinishing()) {
                                new AlertDialog.Builder(BBSPostsActivity.this).setTitle("发帖成功")
                                        .setMessage("").setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        closeTheActivity();
                                    }
                                }).show();
                            }
                        } else {
                            if (bbsReturn.getErrno() != null && bbsReturn.getErrno().equals("405")) {
                                showVerfityPhone();
                            } else {
                                // On failure the server's error text, if any, is appended to the
                                // toast.
                                ToastUtils.toast(BBSPostsActivity.this, "提交主题失败，" + ((bbsReturn.getError() != null) ? bbsReturn.getError() : ""));
                            }
                        }
                    } else if (requestCode == 1 && body != null) { // 编辑主题帖
                        // Code 1: a non-empty pid means the edit was saved. The dialog button
                        // copies the edited subject (thread edits only) and message into bbsThread
                        // and returns it as the "bbsThread" extra; the copied text is the Unicode
                        // form, not the HTML-entity form that was sent.
                        BBSReturn bbsReturn = new Gson().fromJson(body, BBSReturn.class);
                        if (bbsReturn.getPid() != null && bbsReturn.getPid().length() > 0) {
                            if (!BBSPostsActivity.this.isFinishing()) {
                                new AlertDialog.Builder(BBSPostsActivity.this).setTitle("修改成功")
                                        .setMessage(bbsReturn.getError())
                                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                Intent intent = new Intent();
                                                if (type == TypeEnum.THREAD_EDIT)
                                                    bbsThread.setSubject(et_subject.getText().toString());
                                                bbsThread.setMessage(et_content.getText().toString());
                                                intent.putExtra("bbsThread", bbsThread);
                                                setResult(RESULT_OK, intent);
                                                closeTheActivity();
                                            }
                                        }).show();
                            }
                        } else {
                            if (bbsReturn.getErrno() != null && bbsReturn.getErrno().equals("405")) {
                                showVerfityPhone();
                            } else {
                                if (!BBSPostsActivity.this.isFinishing()) {
                                    // A failed edit shows the server's error, and its button
                                    // closes the editor, discarding the typed text.
                                    new AlertDialog.Builder(BBSPostsActivity.this).setTitle("修改失败")
                                            .setMessage(bbsReturn.getError())
                                            .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    closeTheActivity();
                                                }
                                            }).show();
                                }
                            }
                        }
                    } else if (requestCode == 2 && body != null) { // 发回复贴
                        BBSReturn bbsReturn = new Gson().fromJson(body, BBSReturn.class);
                        // Code 2 covers both replies and sub-comments; a non-empty pid means
                        // success, and the dialog title follows the mode.
                        if (bbsReturn.getPid() != null && bbsReturn.getPid().length() > 0 && !BBSPostsActivity.this.isFinishing()) {
                            if (!BBSPostsActivity.this.isFinishing()) {
                                new AlertDialog.Builder(BBSPostsActivity.this).setTitle(type == TypeEnum.SUB_COMMNET ? "点评成功" : "回复成功")
                                        .setMessage(bbsReturn.getError())
                                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                Intent intent = new Intent();
                                                setResult(RESULT_OK, intent);
                                                closeTheActivity();
                                            }
                                        }).show();
                            }
                        } else {
                            if (bbsReturn.getErrno() != null && bbsReturn.getErrno().equals("405")) {
                                showVerfityPhone();
                            } else {
                                ToastUtils.toast(BBSPostsActivity.this, "回复失败！");
                            }
                        }

                    } else if (requestCode == 10 && body != null) { // 加载帖子分类
                        // Code 10: the body must be a JSON array of category objects. The list is
                        // cleared and refilled with the types whose moderator flag is empty or not
                        // "1", so [{moderator "1"}, {moderator ""}] keeps only the second, then
                        // the spinner is rebuilt.
                        categoryList.clear();
                        JsonArray jsonArray = new JsonParser().parse(body)
                                .getAsJsonArray();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            BBSType user = new Gson().fromJson(jsonArray.get(i),
                                    BBSType.class);
                            if (user != null) {
                                if (StringUtils.isEmpty(user.getModerator())
                                        || !user.getModerator().equals("1"))
                                    categoryList.add(user);
                            }
                        }
                        initCategory();
                    } else {
                        // A success status with an unexpected request code is shown as a network
                        // problem.
                        ToastUtils.toast(BBSPostsActivity.this, R.string.network_problem);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            // Progress is stopped for every status, including failures, because this line sits
            // outside the status check.
            BBSPostsActivity.super.stopProgress();
        }

    };

    private void closeTheActivity() {
        // The keyboard is hidden before finish so it does not stay up over the previous screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                et_content.getApplicationWindowToken(), 0);
        finish();
    }

    /**
     * 表情点击的方法调用
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Toggles the emoji grid; showEmoji tracks the state for the content focus listener.
        if (v.getId() == R.id.ib_face) { // 当贴点击弹出一个表情操作的方法
            showEmoji = !showEmoji;
            if (showEmoji) {
                rl_emoji.setVisibility(View.VISIBLE);
            } else {
                rl_emoji.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.ib_album) {
            // Without storage permission an explanation dialog is shown first; "确定" requests the
            // storage group and opens the album only when every requested permission is granted. A
            // permanent denial opens the system permission page, while "取消" does nothing.
            if (!PermissionUtils.isGrantedStoragePermission(this)) {
                new AlertDialog.Builder(this).setTitle("存储空间权限申请")
                        .setMessage("便于您使用该功能上传您的照片/图片/视频，用于更换头像、发布论坛帖子、与客服沟通。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                XXPermissions.with(BBSPostsActivity.this).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            openAlbum();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            Toast.makeText(BBSPostsActivity.this, "被永久拒绝授权，请手动授予存储权限", Toast.LENGTH_LONG).show();
                                            XXPermissions.startPermissionActivity(BBSPostsActivity.this, permissions);
                                        } else {
                                            Toast.makeText(BBSPostsActivity.this, "获取权限失败", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            } else {
                openAlbum();
            }
        } else if (v.getId() == R.id.ib_camera) {
            // Same flow as the album branch, for the camera permission and openCamera.
            if (!PermissionUtils.isGrantedCameraPermission(this)) {
                new AlertDialog.Builder(this).setTitle("拍照权限申请")
                        .setMessage("便于拍摄照片或者视频，用于更换头像、发布论坛帖子、与客服沟通。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                XXPermissions.with(BBSPostsActivity.this).permission(Permission.CAMERA).request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            openCamera();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            Toast.makeText(BBSPostsActivity.this, "被永久拒绝授权，请手动授予相机权限", Toast.LENGTH_LONG).show();
                                            XXPermissions.startPermissionActivity(BBSPostsActivity.this, permissions);
                                        } else {
                                            Toast.makeText(BBSPostsActivity.this, "获取权限失败", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            } else {
                openCamera();
            }
        } else if (v.getId() == R.id.ib_at) { // at 选择活动方法
            Intent intent = new Intent(this,
                    BBSAtActivity.class);
            // The chosen user comes back in onActivityResult under REQUEST_AT.
            startActivityForResult(intent, REQUEST_AT);
        } else if (v.getId() == R.id.bt_back) {
            // 隐藏输入法
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The back button hides the keyboard before finishing, like closeTheActivity.
            imm.hideSoftInputFromWindow(et_content.getApplicationWindowToken(), 0);
            finish();
        }
    }

    private void openCamera() {
        // Refuses once 9 pictures are attached. Otherwise it creates an empty Pic_<millis>.jpg in
        // the app's file directory and keeps only the name in cameraPicPath so onActivityResult
        // can rebuild the full path; if creating the file fails, the error is logged and capture
        // still starts.
        if (pathPictures.size() >= MAX_ENCOSED_IMAGES) {
            Toast.makeText(this, "最多添加" + MAX_ENCOSED_IMAGES + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            File picDir = new File(FileUtils.getFileDir(BBSPostsActivity.this));

            cameraPicPath = "Pic_" + System.currentTimeMillis() + ".jpg";
            File picFile = new File(picDir.getPath(), cameraPicPath);
            if (!picFile.exists()) {
                try {
                    picFile.createNewFile();
                } catch (IOException e) {
                    Log.d("", e.getMessage());
                }
            }
            FileUtils.startActionCapture(this, picFile, REQUEST_CAMERA);
        }
    }

    private void openAlbum() {
        // 自由配置选项
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.TRANSPARENT)
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#cd0000"))
                // 标题
                .title("选择图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#cd0000"))
                // 裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 1080, 1080)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(false)
                // 最大选择图片数量
                .maxNum(9)
                .build();
        // Multi-select picker with no crop and no camera tile, capped at 9 choices; the chosen
        // paths come back under REQUEST_IMAGE in the "result" extra.
        ISNav.getInstance().toListActivity(this, config, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An album result replaces pathPictures wholesale, so earlier picks, including camera
        // shots, are dropped from the list.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // 填充对应的控件
            pathPictures = data.getStringArrayListExtra("result");
            updatePicturesView();

        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The capture path is rebuilt from the same directory and name used in openCamera,
            // then appended, so camera shots accumulate one by one.
            String cameraPath = FileUtils.getFileDir(BBSPostsActivity.this) + File.separator + cameraPicPath;
            pathPictures.add(cameraPath);
            updatePicturesView();

        } else if (requestCode == REQUEST_AT && data != null && data.getExtras() != null) {
            // The at-user result is accepted whenever extras are present, without checking
            // resultCode. A uid already in atUserList is rejected with a toast; otherwise the user
            // is added and " @name " is appended with the caret at the end, so addAtUsers later
            // finds the mention.
            BBSUserIndexEntity indexEntity = (BBSUserIndexEntity) data.getExtras().get("indexUser");
            if (indexEntity != null) {
                for (int index = 0; index < atUserList.size(); index++) {
                    User user = atUserList.get(index);
                    if (user.getUid().equals(indexEntity.getUid())) {
                        Toast.makeText(this, "已经@过该用户啦，请不要重复添加", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                atUserList.add(new User(indexEntity.getUid(), indexEntity.getUsername()));
                Editable editable = et_content.getText();
                et_content.setText(editable.toString() + " @" + indexEntity.getUsername() + " ");
                Spannable spanText = et_content.getText();
                Selection.setSelection(spanText, spanText.length());
            }
        } else if (requestCode == ConstantsURL.MODIFY_USERNAME && resultCode == RESULT_OK) {
            // Reloads the user after a rename so the new name is seen by later checks.
            currentUser = LoginRegisterUtils.getUser(this);
        }
    }

    /**
     * Rebuilds every thumbnail from pathPictures on each call. URL entries are displayed with
     * Glide and also downloaded as bitmaps to replace the URL with a local file; local entries are
     * downscaled, rotated, saved inside the app directory and shown. Each tile's delete handler
     * captures its index at build time.
     */
    private void updatePicturesView() {
        ll_pictures.removeAllViews();
        if (pathPictures != null && pathPictures.size() > 0) {
            for (int i = 0 ; i < pathPictures.size(); i++) {
                final String path =  pathPictures.get(i);
                FrameLayout viewPicture = (FrameLayout) LayoutInflater.from(BBSPostsActivity.this).inflate(
                        R.layout.view_bbs_post_image, ll_pictures, false);
                ImageView imageView = (ImageView) viewPicture.findViewById(R.id.iv_picture);
                if (path.indexOf("http://") > -1 || path.indexOf("https://") > -1){  // url地址
                    Glide.with(this).load(path).into(imageView);

                    File picDir = new File(FileUtils.getFileDir(BBSPostsActivity.this));
                    // The target name is fixed before the download starts, using the current
                    // millisecond time.
                    final File imageFile = new File(picDir.getPath(), "temp_" + Calendar.getInstance().getTimeInMillis() + ".jpg");
                    final int finalI = i;
                    Glide.with(this)
                            // 加载Bitmap类型资源，必须显示指明
                            .asBitmap()
                            .load(path)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                    if (target != null && bitmap != null){
                                        ImageUtility.saveBitmapFile(bitmap,imageFile.getPath());
                                        // Replaces this URL in the list with the downloaded
                                        // file's path. This happens asynchronously, after the view
                                        // has already been added.
                                        int index = pathPictures.indexOf(path);
                                        if (index >= 0) {
                                            pathPictures.set(index, imageFile.getPath());
                                        }
                                    }
                                    return false;
                                }
                            })
                            .submit();


                }else{  // 本地地址
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // A bounds-only decode returns no bitmap and fills just outWidth and
                    // outHeight, which stay 0 if the file cannot be decoded.
                    opts.inJustDecodeBounds = true;//此时 返回的图片为空值，仅返回图片信息。
                    BitmapFactory.decodeFile(path, opts);
                    int outWidth = opts.outWidth;
                    int outHeight = opts.outHeight;
                    //定义图片保存的大小
                    int reqwidth = 720;
                    int reqheight = 720;
                    if (outWidth != 0 && outHeight != 0) {
                        // Keeps the aspect ratio at width 720: a 4000x3000 image gives
                        // 720*3000/4000 = 540.
                        reqheight = reqwidth * outHeight / outWidth;
                    }
                    try {
                        opts.outWidth = reqwidth;
                        opts.outHeight = reqheight;
                        // Integer division sets the subsample step: 4000/720 gives 5, which the
                        // decoder rounds down to a power of two, 4, decoding 1000x750. Widths
                        // under 720 give 0, which the decoder treats as 1.
                        opts.inSampleSize = outWidth / reqwidth;
                        // ARGB_4444 uses two bytes per pixel instead of four, halving memory at
                        // the cost of color depth.
                        opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
                        opts.inPurgeable = true;
                        opts.inInputShareable = true;
                        opts.inJustDecodeBounds = false;
                        opts.inTempStorage = new byte[12 * 1024];
                        //等比例缩放
                        Bitmap bitmapRes = BitmapFactory.decodeFile(path, opts);
                        //得到角度
                        int digree = ImageUtility.readPictureDegree(path);
                        //转角度
                        Bitmap bitmap = ImageUtility.rotaingImageView(digree,bitmapRes);
                        // Saves the rotated bitmap inside the app's directory, so the upload
                        // sends the rotated image.
                        String picDirPath = FileUtils.getFileDir(BBSPostsActivity.this);
                        // Files outside the app directory are copied into a fresh
                        // copy_<millis>_<i> directory under their own name, and the list entry is
                        // replaced by the copy; a later rebuild then sees an in-directory path and
                        // overwrites it in place instead of copying again. Camera shots and
                        // downloaded temps are already inside and are overwritten directly.
                        if (!path.startsWith(picDirPath)) {
                            File copyDir = new File(picDirPath, "copy_" + System.currentTimeMillis() + "_" + i);
                            copyDir.mkdirs();
                            String copyPath = new File(copyDir, new File(path).getName()).getPath();
                            ImageUtility.saveBitmapFile(bitmap, copyPath);
                            pathPictures.set(i, copyPath);
                        } else {
                            ImageUtility.saveBitmapFile(bitmap,path);
                        }

                        imageView.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        // Any failure here, such as a null bitmap from an unreadable file, leaves
                        // the tile blank and the list entry unchanged.
                        e.printStackTrace();
                    }
                }

                // Captured for the delete handlers; it is the index at build time, which stays
                // correct because every deletion triggers a full rebuild.
                final int finalI = i;
                ImageButton ib_delete = (ImageButton) viewPicture.findViewById(R.id.ib_delete);
                ib_delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Both the small delete button and a tap anywhere on the tile ask to
                        // delete that picture.
                        deletePicture(finalI);
                    }
                });
                viewPicture.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        deletePicture(finalI);
                    }
                });
                ll_pictures.addView(viewPicture);
            }
        }
    }

    /**
     * Asks for confirmation, then removes the entry at the given index and rebuilds every tile so
     * the remaining handlers get fresh indexes.
     */
    private void deletePicture(final int position) {
        new AlertDialog.Builder(this).setMessage("确定删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int which) {
                dialog.cancel();
                pathPictures.remove(position);

                updatePicturesView();
            }
        }).show();
    }

    /**
     * On every global layout the covered height is the root view's height minus the visible
     * frame's height minus statusBarHeight, which is 0 here: a 1920-pixel root with a visible
     * frame from 0 to 1100 gives 820. The local keyboardHeight shadows the field, so the field is
     * written through BBSPostsActivity.this.
     */
    private void getKeyBoardHeight() {
        final RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.rl_root);
        myLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // 获取屏幕在窗口底部区域的位置坐标
                myLayout.getWindowVisibleDisplayFrame(rect);
                // 计算根视图(ContentView,Activity最外层布局)在窗口的高度 -
                // 显示在窗口底部的视图顶部位置坐标 ＝ 被键盘遮挡的高度
                int statusBarHeight = 0;
                int keyboardHeight = myLayout.getRootView().getHeight() - (rect.bottom - rect.top) - statusBarHeight;

                // 不用输入法工具类，自己记录高度。
                BBSPostsActivity.this.keyboardHeight = keyboardHeight;
            }
        });
    }
}
