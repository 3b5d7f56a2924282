/*
 * Binds each CQSSCArticle to a row of item_cqssc_expert_top, showing the expert's round avatar,
 * name and one summary line. getView maps lotType and atype through
 * CQSSCMainActivity.switchToGPAPIType. That code, together with lotType and isLebi, chooses the
 * summary: stats with hit counts, a fans count with a heart icon, or a streak of hits or misses.
 * The summary is built as HTML with red font tags and rendered through Html.fromHtml. Rows are
 * recycled through a ViewHolder kept in the view's tag.
 */
package net.taltaria.adapter.cqssc;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.activity.cqssc.CQSSCMainActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.model.cqssc.CQSSCArticle;

@SuppressWarnings("ALL")
public class ExpertTopAdapter extends LCBaseAdapter<CQSSCArticle> {

    /**
     * Used for Glide requests and for resources.
     */
    private final Context context;
    private static final String TAG = "ExpertTopAdapter";

    public ExpertTopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CQSSCArticle article = getData(position);
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cqssc_expert_top,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // lotType is parsed as an integer. atype 1 is mapped with "schs" and any other atype with
        // "arcs".
        int switchToGPAPIType = CQSSCMainActivity.switchToGPAPIType(
                Integer.parseInt(article.getLotType()),
                article.getAtype() == 1 ? "schs" : "arcs");

        // A null picurl shows the placeholder at once. Otherwise Glide loads the picture
        // center-cropped with the same placeholder, and setResource rounds it into a circle.
        if (article.getPicurl() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(article.getPicurl())
                    .apply(new RequestOptions().placeholder(R.drawable.bg_avatar_user)
                            .centerCrop())
                    .into(
                            new BitmapImageViewTarget(holder.iv_user_avatar) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    holder.iv_user_avatar.setImageDrawable(circularBitmapDrawable);
                                }
                            });
        } else {
            holder.iv_user_avatar.setImageResource(R.drawable.bg_avatar_user);
        }
        holder.tv_expert.setText(article.getEname());

        StringBuffer countFormat = new StringBuffer();
        // Cleared first so a recycled row does not keep the previous article's summary when no
        // branch writes one.
        holder.tv_count.setText("");
        // The loop body runs once. The break in the fans branch skips the rest, and the final
        // break ends the loop after any other branch.
        while (true) {
            // Stats branch: code 1, or a lebi article whose lotType is 6 or above 7 but not 10.
            // For example, lotType 8 or 9 qualifies, while 7 and 10 do not. This test comes first,
            // so code 1 takes this branch even for lotType 7 or 10.
            if (switchToGPAPIType == 1 || (article.isLebi() && (Integer.parseInt(article.getLotType()) == 6 ||
                    (Integer.parseInt(article.getLotType()) > 7 && Integer.parseInt(article.getLotType()) != 10)))) {
                // atype 1 starts with kpiname, then " | " if anything precedes it. Next comes, in
                // red, the first non-empty of cycle中count, wz or chengji; cycle 10 and count 7
                // give "10中7".
                if (article.getAtype() == 1) {
                    countFormat.append((article.getKpiname() != null ? article.getKpiname() : ""));

                    if (countFormat.length() > 0) {
                        countFormat.append(" | ");
                    }

                    if (!StringUtils.isEmpty(article.getCycle())) {
                        countFormat.append("<font color=\"#cd0000\">" + article.getCycle() + "</font>" + "中"
                                + "<font color=\"#cd0000\">" + article.getCount() + "</font>");
                    } else if (!StringUtils.isEmpty(article.getWz())) {
                        countFormat.append("<font color=\"#cd0000\">" + article.getWz() + "</font>");
                    } else if (!StringUtils.isEmpty(article.getChengji())) {
                        countFormat.append("<font color=\"#cd0000\">" + article.getChengji() + "</font>");
                    }
                } else {
                    // Other atypes start from wz alone, without a red font.
                    if (!StringUtils.isEmpty(article.getWz())) {
                        countFormat.append(article.getWz());
                    }
                }
                // A positive bfb adds band中c in red when band and c are both non-empty.
                if (article.getBfb() > 0) {
                    if (countFormat.length() > 0) {
                        countFormat.append(" | ");
                    }
                    if (!StringUtils.isEmpty(article.getC()) && !StringUtils.isEmpty(article.getBand())) {
                        countFormat.append("<font color=\"#cd0000\">" + article.getBand() + "</font>"
                                + "中" + "<font color=\"#cd0000\">" + article.getC() + "</font>");
                    }
                }
            } else if (switchToGPAPIType == 3 || Integer.parseInt(article.getLotType()) == 7
                    || Integer.parseInt(article.getLotType()) == 10) {
                // Fans branch: code 3, or lotType 7 or 10. IconTextView draws {fa-heart} as an
                // icon in front of the fans count.
                holder.tv_count.setText("{fa-heart} " + article.getFans());
                break;
            } else if (switchToGPAPIType == 4 || switchToGPAPIType == 5) {
                // Streak branch for codes 4 and 5: kpiname or wz, then 连中 for code 4 or 连错 for
                // code 5, followed by count in red.
                if (article.getAtype() == 1) {
                    countFormat.append((article.getKpiname() != null ? article.getKpiname() : ""));
                } else {
                    if (!StringUtils.isEmpty(article.getWz())) {
                        countFormat.append("" + article.getWz());
                    }
                }
                if (countFormat.length() > 0) {
                    countFormat.append(" | ");
                }
                countFormat.append((switchToGPAPIType == 4 ? "连中"
                        : "连错")
                        + "<font color=\"#cd0000\">"
                        + article.getCount()
                        + "</font>");
            }
            break;
        }

        // When nothing was built, tv_count keeps the fans text or the empty text set above.
        if (countFormat.length() > 0) {
            holder.tv_count.setText(Html.fromHtml(countFormat.toString()));
        }

        return convertView;
    }

    /**
     * The "" + msg concatenation turns a null message into the text "null".
     */
    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    /**
     * Looks up the row's views once for each inflated row.
     */
    class ViewHolder {

        private final View rootView;
        private final TextView tv_expert;
        private final RoundedImageView iv_user_avatar;
        private final IconTextView tv_count;
        private final LinearLayout ll_root;

        public ViewHolder(View convertView) {
            rootView = convertView;
            tv_expert = (TextView) findView(R.id.tv_expert);
            iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            tv_count = (IconTextView) findView(R.id.tv_count);
            ll_root = (LinearLayout) findView(R.id.ll_root);
        }

        public View findView(int res) {
            return rootView.findViewById(res);
        }

    }
}
