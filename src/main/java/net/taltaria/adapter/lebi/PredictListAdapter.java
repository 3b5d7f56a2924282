/*
 * Binds a list of Article items into expert prediction rows for a lottery screen. Items with a
 * non-empty eids string get a compact analysis row whose tap opens AnalyseActivity. All other
 * items get a full row with avatar, rank, name, record and a title, in one of two layouts chosen
 * by whether comefrom is "newtops". Taps on a full row go to an article page when the item has a
 * usable aid, otherwise to the expert page. The constructor's lot id and article type, and the
 * bangd value from setBangd, are shared by every row and carried into the Intents it builds.
 */
package net.taltaria.adapter.lebi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.activity.lebi.AnalyseActivity;
import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.activity.lebi.ExpertActivity;
import net.taltaria.activity.lebi.ExpertHistoryActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.model.Article;

/**
 * Each row's view holder is kept in the view tag, and getView checks the holder's class before
 * reusing a recycled view, because the two row kinds can share one recycle pool.
 */
public class PredictListAdapter extends LCBaseAdapter<Article> {
    private static final String TAG = "PredictListAdapter";
    private final Context context;
    /**
     * Adapter-wide flags that become true after the first inflate of each row kind and never
     * reset, so they only force inflation until that kind has been built once.
     */
    private boolean initPredict;
    private boolean initAnalyse;
    private final String lotid;
    private final String arctype;
    /**
     * Passed to ExpertActivity and ExpertHistoryActivity; it stays null until setBangd is called,
     * and rows built before that send null.
     */
    private String bangd;

    public PredictListAdapter(Context context, String lotidAndArctype) {
        this.context = context;
        // The argument must contain an underscore, since tmp[1] is read unconditionally; for "A_B"
        // lotid becomes "A" and arctype "B", and extra parts after a second underscore are
        // dropped.
        String[] tmp = lotidAndArctype.split("_");
        this.lotid = tmp[0];
        this.arctype = tmp[1];
    }

    public void setBangd(String bangd) {
        this.bangd = bangd;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Article article = getData(position);
        // An item counts as an analysis item when eids is present and non-empty, whatever its
        // other fields hold.
        if (article.getEids() != null && article.getEids().length() > 0) {
            final ViewHolderAnalyse holderAnalyse;
            // A recycled view is reused only if its tag is a ViewHolderAnalyse; a full-row view
            // passed in here is discarded and a new analysis layout inflated.
            if (convertView == null || !initAnalyse || !(convertView.getTag() instanceof ViewHolderAnalyse)) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_predict_analyse, parent, false);
                holderAnalyse = new ViewHolderAnalyse(convertView);
                convertView.setTag(holderAnalyse);
                initAnalyse = true;
            } else {
                holderAnalyse = (ViewHolderAnalyse) convertView.getTag();
            }
            // The listener is set on every bind, not only on inflate, so that a recycled view
            // opens the article it now shows rather than the one it was first built for.
            holderAnalyse.tv_analyse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(context, AnalyseActivity.class);
                    // Sending the whole Article as an extra compiles only because it is
                    // Serializable or Parcelable.
                    mIntent.putExtra("article", article);

                    context.startActivity(mIntent);
                }
            });
        } else {
            final ViewHolder holder;
            // Computed once here and stored in the holder, so a recycled holder can be compared
            // against the layout the current item needs.
            boolean newtops = article.getComefrom() != null && article.getComefrom().equals("newtops");
            if (convertView == null || !initPredict || !(convertView.getTag() instanceof ViewHolder)
                    || ((ViewHolder) convertView.getTag()).newtops != newtops) {
                // The newtops layout is chosen only on a fresh inflate. A recycled ViewHolder
                // is reused only if it was inflated with the same layout.
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        newtops ?
                                R.layout.item_predict_list2 : R.layout.item_predict_list, parent, false);
                holder = new ViewHolder(convertView);
                holder.newtops = newtops;
                convertView.setTag(holder);
                initPredict = true;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Col "1" to "3" show a rank image and any other value is shown as text. A null col
            // hides both views.
            if (article.getCol() != null && article.getCol().equals("1")) {
                holder.iv_number.setImageResource(R.drawable.num1);
                holder.iv_number.setVisibility(View.VISIBLE);
                holder.tv_number.setVisibility(View.GONE);
            } else if (article.getCol() != null && article.getCol().equals("2")) {
                holder.iv_number.setImageResource(R.drawable.num2);
                holder.iv_number.setVisibility(View.VISIBLE);
                holder.tv_number.setVisibility(View.GONE);
            } else if (article.getCol() != null && article.getCol().equals("3")) {
                holder.iv_number.setImageResource(R.drawable.num3);
                holder.iv_number.setVisibility(View.VISIBLE);
                holder.tv_number.setVisibility(View.GONE);
            } else if (article.getCol() != null) {
                holder.iv_number.setVisibility(View.GONE);
                holder.tv_number.setVisibility(View.VISIBLE);
                holder.tv_number.setText(article.getCol());
            } else {
                holder.iv_number.setVisibility(View.GONE);
                holder.tv_number.setVisibility(View.GONE);
            }
            // ename
            if (article.getStararc()!=null&& article.getStararc().equals("1")){
                // A stararc of exactly "1" appends the 名人 suffix to the expert name; any other
                // value, including null, shows the name alone.
                holder.enameTextView.setText(article.getEname()+"(名人)");
            }else {
                holder.enameTextView.setText(article.getEname());
            }

            // The avatar is loaded only for a non-empty URL that does not contain "head.png".
            // Otherwise the default avatar is shown.
            if ((!StringUtils.isEmpty(article.getHeadpicurl())) && (!article.getHeadpicurl().contains("head.png"))) {
                // The custom target replaces Glide's plain bitmap set with a circular
                // RoundedBitmapDrawable, so the avatar is drawn as a circle whatever the source
                // image shape.
                Glide.with(context).asBitmap().load(article.getHeadpicurl())
                        .placeholder(R.drawable.bg_avatar_user)
                        .into(new BitmapImageViewTarget(holder.roundedImageView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                holder.roundedImageView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            } else {
                // Clearing first cancels any load still pending for this recycled view, so a late
                // result cannot overwrite the default avatar set on the next line.
                Glide.with(context).clear(holder.roundedImageView);
                holder.roundedImageView.setImageResource(R.drawable.bg_avatar_user);
            }

            holder.roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // openArticle itself falls back to the expert page for items without a usable
                    // aid, so the avatar tap needs no check of its own.
                    openArticle(article);
                }
            });

            // For newtops rows chengji is treated as HTML and shown in silver at 15sp with the
            // title hidden; for other rows it is set as plain text with the layout's own style.
            if (article.getComefrom() != null && article.getComefrom().equals("newtops")) {
                holder.chengjiTextView.setTextColor(context.getResources().getColor(R.color.silver));
                holder.chengjiTextView.setTextSize(15);
                holder.chengjiTextView.setText(Html.fromHtml(article.getChengji()));
                holder.titleView.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.GONE);

            } else {
                holder.chengjiTextView.setText(article.getChengji());
            }
            // A null aid, "-100" or the literal string "null" all mark an article that is not yet
            // published, and the title shows 待发布 instead of issue and price.
            if (article.aid == null || "-100".equals(article.getAid()) || "null".equals(article.getAid())) {// 待发布
                holder.titleView.setText("待发布");
            } else {
                // The title is built as an HTML string and rendered through Html.fromHtml so the
                // price can carry its own font colour.
                String vipshow1 = "<html><body>";
                // Unless arctype is "schs", a non-empty issue gives an "NNN期推荐" title; otherwise
                // the item is shown as a plan over a start and end issue range.
                if (!"schs".equals(arctype) && !StringUtils.isEmpty(article.getIssue())) {
                    String i = article.getIssue();
                    if (StringUtils.isBlank(i)) {
                        i = "";
                    } else if (i.length() == 7) {
                        // A 7-character issue keeps only its last three characters, so "1234567"
                        // becomes "567期推荐"; issues of any other length are shown whole.
                        i = i.substring(4);
                    }
                    vipshow1 += i + "期推荐";
                } else {
                    try {
                        if (!StringUtils.isEmpty(article.getSissue())
                                && !StringUtils.isEmpty(article.getEissue())) {
                            // Each end of the range drops its first four characters, and a value
                            // of four characters or fewer becomes empty, so "1234567" and
                            // "1234570" give "567-570期计划".
                            String s = article.sissue.length() > 4 ? article.sissue.substring(4) : "";
                            String e = article.eissue.length() > 4 ? article.eissue.substring(4) : "";
                            vipshow1 += s + "-" + e + "期";
                        }
                        vipshow1 += "计划";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A null money and a money of "0" both end as an empty string, so no price is
                // shown; "5" becomes "5乐币".
                String vipmoney = (article.getMoney() != null ? article.getMoney() : ".") + "乐币";
                vipmoney = (article.getMoney() != null && !"0".equals(article.getMoney())) ? vipmoney : "";
                // An isout of "1" draws the price in grey, any other value in red.
                if ("1".equals(article.isout)) {
                    vipshow1 += "&nbsp;<font size=14px color='#999999'>";
                } else {
                    vipshow1 += "&nbsp;<font size=14px color='#cd0000'>";
                }
                vipshow1 += vipmoney;
                vipshow1 += "</font></body></html>";
                holder.titleView.setText(Html.fromHtml(vipshow1));
            }

            // The title strip and the whole row container share the same routing: unpublished
            // items open the expert page, others open the article.
            holder.titleLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (article.getAid() == null || "-100".equals(article.getAid()) || "null".equals(article.getAid())) {// 待发布
                        openExpert(article);
                    } else {
                        openArticle(article);

                    }
                }
            });

            holder.containerLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (article.getAid() == null || "-100".equals(article.getAid()) || "null".equals(article.getAid())) {// 待发布
                        openExpert(article);
                    } else {
                        openArticle(article);

                    }
                }
            });
        }


        return convertView;
    }


    /**
     * Uses the lot id stored on the article itself, whereas openExpertHistory and openArticle use
     * the adapter's lotid.
     */
    private void openExpert(Article article) {
        Intent mIntent = new Intent(context, ExpertActivity.class);
        mIntent.putExtra("eid", article.getEid());
        mIntent.putExtra("ename", article.getEname());
        mIntent.putExtra("lotid", article.getLotid());
        mIntent.putExtra("kpi", article.getKpi());
        mIntent.putExtra("dtype", article.getDtype());
        mIntent.putExtra("bangd", bangd);
        mIntent.putExtra("arctype", arctype);

        /* 启动一个新的Activity */
        context.startActivity(mIntent);
    }

    /**
     * 跳转到专家历史记录
     */
    private void openExpertHistory(Article article) {
        Intent mIntent = new Intent(context, ExpertHistoryActivity.class);
        mIntent.putExtra("eid", article.getEid());
        mIntent.putExtra("ename", article.getEname());
        mIntent.putExtra("lotid", lotid);
        mIntent.putExtra("kpi", article.getKpi());
        mIntent.putExtra("dtype", article.getDtype());
        mIntent.putExtra("bangd", bangd);
        mIntent.putExtra("arctype", arctype);

        /* 启动一个新的Activity */
        context.startActivity(mIntent);
    }


    private void openArticle(Article article) {
        // Repeats the unpublished-aid test so that callers such as the avatar listener reach the
        // expert page without checking first.
        if (article.aid == null || "-100".equals(article.getAid()) || "null".equals(article.getAid())) {
            openExpert(article);
            return;
        }
        Intent mIntent = new Intent(context, ArticleContentActivity.class);
        // Overwrites the item's own lotid with the adapter's before it is sent, so the Article
        // object held in the adapter's data is changed as well.
        article.setLotid(lotid);

        mIntent.putExtra("arctype", arctype);
        mIntent.putExtra("article", article);

        /* 启动一个新的Activity */
        context.startActivity(mIntent);

    }

    void log(String msg) {
    }

    class ViewHolder {
        View rootView;
        TextView enameTextView;
        TextView titleView;
        LinearLayout titleLinearLayout;
        TextView chengjiTextView;
        LinearLayout chengjiLinearLayout;
        LinearLayout containerLinearLayout;
        RoundedImageView roundedImageView;

        ImageView iv_number; // 第一第二第三
        TextView tv_number; // 第一第二第三
        /**
         * Records which of the two full-row layouts this holder was inflated from, so getView can
         * reject a recycled holder of the wrong layout.
         */
        boolean newtops;

        /**
         * Looks up every child once at inflate; the casts require the matching ids in both
         * item_predict_list and item_predict_list2 to be of these widget types.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;

            this.iv_number = (ImageView) this.findView(R.id.iv_number);
            this.tv_number = (TextView) this.findView(R.id.tv_number);

            this.enameTextView = (TextView) this.findView(R.id.tv_expert);
            this.titleView = (TextView) this.findView(R.id.tv_arctitle);
            this.titleLinearLayout = (LinearLayout) this.findView(R.id.ll_arctitle);
            this.chengjiTextView = (TextView) this.findView(R.id.tv_chengji);
            this.chengjiLinearLayout = (LinearLayout) this.findView(R.id.ll_chengji);
            this.containerLinearLayout = (LinearLayout) this.findView(R.id.ll_container);

            this.roundedImageView = (RoundedImageView) this.findView(R.id.iv_user_avatar);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }


    class ViewHolderAnalyse {
        View rootView;
        IconTextView tv_analyse;

        public ViewHolderAnalyse(View rootView) {
            this.rootView = rootView;
            this.tv_analyse = (IconTextView) this.findView(R.id.tv_analyse);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }

        void log(String msg) {
            Log.d(TAG, "" + msg);
        }
    }
}
