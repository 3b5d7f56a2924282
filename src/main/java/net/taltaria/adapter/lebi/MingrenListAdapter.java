/*
 * Lists articles for one lottery id and article type, both cut from the constructor's
 * "lotid_arctype" string. Each row shows the author's circular head picture, a bracketed name, a
 * star-and-clock line and an HTML title built from issue, price and title. An aid of "-100" marks
 * an unpublished article, which shows as "未发". Taps on the avatar, name, title or container all
 * lead to openArticle, which sets the adapter's lotid on the article and starts
 * ArticleContentActivity with the arctype and article extras.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.model.Article;

public class MingrenListAdapter extends LCBaseAdapter<Article> {

    private static final String TAG = MingrenListAdapter.class.getSimpleName();

    private final Context context;

    private final String lotid;

    private final String arctype;

    /**
     * The argument is split on "_" and the first two parts are kept, e.g. "a_b" gives lotid "a"
     * and arctype "b". A string without "_" yields one part, so reading index 1 throws
     * ArrayIndexOutOfBoundsException, and a null argument throws NullPointerException.
     */
    public MingrenListAdapter(Context context, String lotid_arctype) {
        this.context = context;
        String[] lotid_arctype_arr = lotid_arctype.split("_");
        lotid = lotid_arctype_arr[0];
        arctype = lotid_arctype_arr[1];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Article article = getData(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mingren_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder finalHolder = holder;
        // Same circular-avatar load as the grid cells: the decoded bitmap is wrapped in a circular
        // RoundedBitmapDrawable before it is shown.
        Glide.with(context)
                .asBitmap()
                .load(article.getHeadpicurl())
                .into(new BitmapImageViewTarget(holder.roundedImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        finalHolder.roundedImageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // The avatar tap goes through openExpert, which here delegates to openArticle.
        holder.roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExpert(article);
            }
        });

        // The name is wrapped in brackets by concatenation, so a null name shows as "[null]".
        holder.enameTextView.setText("[" + article.getEname() + "]");
        // The icon tokens are rendered by IconTextView. A null col shows "0" and a null time shows
        // nothing, e.g. col "3" and time "10:00" give "     {fa-star} 3     {fa-clock-o} 10:00".
        StringBuffer stringBuffer = new StringBuffer("     {fa-star} ")
                .append(article.getCol() != null ? article.getCol() : "0")
                .append("     {fa-clock-o} ")
                .append(article.getTime() != null ? article.getTime() : "");
        holder.tv_time.setText(stringBuffer.toString());

        // "-100" is compared as text against aid, and the same test decides what a title or
        // container tap does.
        if ("-100".equals(article.getAid())) {
            holder.titleView.setText("未发");
        } else {
            StringBuffer stringBuffer1 = new StringBuffer("<html><body>");
            String issue = article.getIssue();
            // A blank issue shows nothing. A seven-character issue keeps only its last three
            // characters, e.g. "1234567" becomes "567". Any other length is shown unchanged.
            if (StringUtils.isBlank(issue)) {
                issue = "";
            } else if (issue.length() == 7) {
                issue = issue.substring(4);
            }
            stringBuffer1.append(issue);
            stringBuffer1.append("期 - ");
            // A null or "0" money ends as an empty string, so the "." fallback never reaches the
            // screen. A money of "5" shows as "5乐币".
            String moneyS = new StringBuilder(article.getMoney() != null ? article.getMoney() : ".")
                    .append("乐币")
                    .toString();
            if (article.getMoney() == null || "0".equals(article.getMoney())) {
                moneyS = "";
            }
            // An isout of "1" draws the price grey (#999999); any other value, null included,
            // draws it red (#cd0000).
            if ("1".equals(article.isout)) {
                stringBuffer1.append("<font size=14px color='#999999'>");
            } else {
                stringBuffer1.append("<font size=14px color='#cd0000'>");
            }
            stringBuffer1
                    .append(moneyS)
                    .append("</font> - ")
                    .append(article.getTitle() != null ? article.getTitle() : "")
                    .append("</body></html>");
            // The assembled markup, e.g. "567期 - <font ...>5乐币</font> - T", is parsed by
            // Html.fromHtml into styled text, so only the price takes the font color.
            holder.titleView.setText(Html.fromHtml(stringBuffer1.toString()));
        }
        // All three click listeners are set anew on every bind, so a recycled row always acts on
        // the article it shows now.
        holder.enameLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExpert(article);
            }
        });
        holder.titleLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("-100".equals(article.getAid())) {
                    Toast.makeText(context, "暂未发布文章，请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    openArticle(article);
                }
            }
        });
        // Like the title, a tap on the container shows a toast instead of opening when aid is "-100".
        holder.containerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("-100".equals(article.getAid())) {
                    Toast.makeText(context, "暂未发布文章，请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    openArticle(article);
                }
            }
        });
        return convertView;
    }

    private void openExpert(Article article) {
        openArticle(article);
    }

    /**
     * The lotid is written onto the Article itself, the same object the adapter got from getData,
     * before it is put into the intent.
     */
    private void openArticle(Article article) {
        Intent intent = new Intent(context, ArticleContentActivity.class);
        article.setLotid(lotid);
        intent.putExtra("arctype", arctype);
        intent.putExtra("article", article);
        context.startActivity(intent);
    }


    void log(String message) {
        Log.d(TAG, message + "");
    }

    /**
     * Caches the row's views from rootView once per inflated row.
     */
    class ViewHolder {

        View rootView;

        TextView enameTextView;

        LinearLayout enameLinearLayout;

        TextView titleView;

        LinearLayout titleLinearLayout;

        IconTextView tv_time;

        IconTextView tv_other;

        RoundedImageView roundedImageView;

        LinearLayout containerLinearLayout;

        public ViewHolder(View view) {
            rootView = view;
            enameTextView = (TextView) findView(R.id.tv_expert);
            enameLinearLayout = (LinearLayout) findView(R.id.ll_expert);
            titleView = (TextView) findView(R.id.tv_arctitle);
            titleLinearLayout = (LinearLayout) findView(R.id.ll_arctitle);
            tv_time = (IconTextView) findView(R.id.tv_time);
            tv_other = (IconTextView) findView(R.id.tv_other);
            roundedImageView = (RoundedImageView) findView(R.id.iv_user_avatar);
            containerLinearLayout = (LinearLayout) findView(R.id.ll_container);
        }

        public View findView(int resourceId) {
            return rootView.findViewById(resourceId);
        }
    }
}
