/*
 * Shows a card with an icon and one line of rolling titles, and reports taps on a title to an
 * ICardClickListener. setDatas copies layout values from a NuggetsBean1 into the reused
 * NuggetsBean and keeps its title URL. Each onBindViewHolder lays out the holder and, when a URL
 * is set, fetches JSON on an io thread. It turns each result into a RollViewsBean and hands the
 * list to the holder. The holder builds a RollNewsAdapter from the first non-empty list and uses a
 * Handler to rotate that list every interval, stopping on detach and restarting on attach.
 */
package com.evsanor.cardbox.card;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import app.image.loader.ImageLoader;
import c.p.b.g.AsyncCallback;
import c.p.b.g.ThreadUtils;
import c.p.b.i.ResUtils;
import c.p.b.i.ScreenUtils;

import com.evsanor.cardbox.R;
import com.evsanor.cardbox.animator.SlideItemAnimator;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.NuggetTitleUrlBean;
import com.evsanor.cardbox.model.NuggetsBean;
import com.evsanor.cardbox.model.NuggetsBean1;
import com.evsanor.cardbox.net.CardIconUrl;

import io.reactivex.Emitter;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 金块卡片1样式
 */
public class NuggetsCard1 implements ICard {

    public Context mContext;

    public LayoutInflater layoutInflater;
    public ICardClickListener listener;

    /**
     * Created once and reused for every bind. setDatas overwrites its layout values, each
     * successful fetch replaces its roll views, and it is the bean passed to the listener on
     * clicks.
     */
    public NuggetsBean bean = new NuggetsBean();
    /**
     * Non-null only after setDatas received a NuggetsBean1 with a title URL, so bean1 is always
     * set when the fetch below runs.
     */
    public String mTitleUrl;
    /**
     * Source of the srcUrl, hasNativeTitle and userType copied into every fetched roll item, so
     * all titles share one link.
     */
    public NuggetsBean1 bean1;

    public NuggetsCard1(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NuggetsHolder) {
            final NuggetsHolder nuggetsHolder = (NuggetsHolder) holder;
            // Layout and any earlier roll list are applied right away; fetched titles arrive later
            // and update the same holder.
            nuggetsHolder.setBanner(bean);
            if (mTitleUrl != null) {
                // A new request is made on every bind while a URL is set, so rebinding refreshes
                // the titles.
                ThreadUtils.execute(new AsyncCallback<String>() {
                    @Override
                    public Scheduler onSubscribeThreadType() {
                        // The blocking execute below needs a background thread, which the io
                        // scheduler gives.
                        return Schedulers.io();
                    }

                    @Override
                    public String onSubscribe(Emitter<Object> emitter) {
                        OkHttpClient okHttpClient = new OkHttpClient();
                        Request request = new Request.Builder()
                                .url(mTitleUrl)
                                .build();
                        Call call = okHttpClient.newCall(request);
                        // Any failure, including a missing body, is printed and leaves this empty
                        // string, which the UI callback skips.
                        String response = "";
                        try {
                            response = call.execute().body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    public void onAcceptUiThread(String s) {
                        // Skips the empty string left by a failed request and the literal
                        // "updateUi".
                        if (!TextUtils.isEmpty(s) && !s.equals("updateUi"))
                            try {
                                NuggetTitleUrlBean nuggetTitleUrlBean = new Gson().fromJson(s, NuggetTitleUrlBean.class);
                                List<NuggetTitleUrlBean.ResultsBean> resultList = nuggetTitleUrlBean.getResults();
                                List<NuggetsBean.RollViewsBean> dataList = new ArrayList<>();
                                // A null results list leaves the current rolls untouched; an empty
                                // one sets an empty list, which notifyAdapter then ignores.
                                if (resultList != null) {
                                    for (int i = 0; i < resultList.size(); i++) {
                                        // This local shadows the card's bean field only inside the
                                        // loop; the setRollViews call after the loop acts on the
                                        // field.
                                        NuggetTitleUrlBean.ResultsBean bean = resultList.get(i);
                                        NuggetsBean.RollViewsBean dataItemBean = new NuggetsBean.RollViewsBean();
                                        // For example, three results give three items whose titles
                                        // are their esp_hint values and whose other fields come
                                        // from bean1.
                                        dataItemBean.setTitle(bean.getEsp_hint());
                                        dataItemBean.setSrcUrl(NuggetsCard1.this.bean1.getSrcUrl());
                                        dataItemBean.setHasNativeTitle(NuggetsCard1.this.bean1.isHasNativeTitle());
                                        dataItemBean.setUserType(NuggetsCard1.this.bean1.getUserType());
                                        dataList.add(dataItemBean);
                                    }
                                    bean.setRollViews(dataList);
                                    nuggetsHolder.notifyAdapter();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the outer RecyclerView adds the item view itself.
        View view = layoutInflater.inflate(R.layout.yt_home_card_nuggets_layout, parent, false);
        return new NuggetsHolder(view);
    }

    @Override
    public void setDatas(CardBaseBean bean) {
        // Other bean types are ignored and the previous values stay.
        if (bean instanceof NuggetsBean1) {
            bean1 = (NuggetsBean1) bean;
            this.bean.setHeightScale(bean1.getHeightScale());
            this.bean.setCardType(bean1.getCardType());
            this.bean.setBottomSpaceScale(bean1.getBottomSpaceScale());
            this.bean.setImageUrl(bean1.getImageUrl());
            this.bean.setIntervalTime(bean1.getIntervalTime());
            // Roll titles are not copied here; they come only from the fetch at bind time.
            this.mTitleUrl = bean1.getTitleUrl();
        }
    }

    @Override
    public void setICardClickListener(ICardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Owns the inner one-row list and its Handler; startRollNews clears the Handler before
     * posting, so each holder has at most one pending roll task.
     */
    public class NuggetsHolder extends RecyclerView.ViewHolder {

        public ViewGroup root;
        public ImageView ivNuggets, ivArrows;
        public RecyclerView recyclerView;
        public RollNewsAdapter adapter;
        public Handler handler;

        public NuggetsHolder(View itemView) {
            super(itemView);
            root = (ViewGroup) itemView.findViewById(R.id.layout_root);
            ivNuggets = (ImageView) itemView.findViewById(R.id.iv_nuggets);
            ivArrows = (ImageView) itemView.findViewById(R.id.iv_arrows);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setItemAnimator(new SlideItemAnimator());
            // Add and remove animations both use the duration_roll value, so every rotation
            // animates for the same time.
            recyclerView.getItemAnimator().setAddDuration(ResUtils.getInt(R.integer.duration_roll));
            recyclerView.getItemAnimator().setRemoveDuration(ResUtils.getInt(R.integer.duration_roll));
            handler = new Handler();
            // Ties rolling to visibility: when the card leaves the window, pending rotations are
            // cancelled; when it returns, they restart if an adapter exists.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (adapter != null) {
                        startRollNews();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Passing null clears every callback and message queued on this Handler.
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }

        /**
         * The adapter is made only once, with the first non-empty list, and that is when rolling
         * starts. After that the adapter is given each new list and notifyDataSetChanged is
         * called.
         */
        public void notifyAdapter() {
            List<NuggetsBean.RollViewsBean> dataList = bean.getRollViews();
            if (dataList != null && !dataList.isEmpty()) {
                if (adapter == null) {
                    adapter = new RollNewsAdapter(dataList);
                    recyclerView.setAdapter(adapter);
                    startRollNews();
                } else {
                    // With an existing adapter only the list is swapped; the rolling timer keeps
                    // running.
                    adapter.dataList = dataList;
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Called on every bind, before any fetch result arrives; a null bean leaves the view as it
         * was.
         */
        public void setBanner(NuggetsBean bean) {
            if (bean == null) return;

            // The cast holds only while root's layout params are RecyclerView.LayoutParams.
            ViewGroup.MarginLayoutParams rivLp = (RecyclerView.LayoutParams) root.getLayoutParams();
            // The bottom margin is 80% of the scaled screen width: scale 0.05 on a 1080 px wide
            // screen gives 0.05 × 1080 × 0.8 = 43.2, cut to 43 px.
            rivLp.setMargins(0, 0, 0,
                    (int) (bean.getBottomSpaceScale() * ScreenUtils.getScreenWidth() * 0.8f));
            root.setLayoutParams(rivLp);
            // The icon URL goes through CardIconUrl.getImageUrl, and icon_nuggests is passed for
            // both drawable arguments.
            ImageLoader.getInstance().display(ivNuggets, CardIconUrl.getImageUrl(bean.getImageUrl()), R.drawable.icon_nuggests, R.drawable.icon_nuggests);

            // Shows a list left by an earlier fetch straight away, without waiting for a new one.
            notifyAdapter();
        }

        /**
         * Removing queued callbacks first keeps a single chain of rolls alive, so re-attaching or
         * building the adapter never doubles the roll speed.
         */
        private void startRollNews() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // The task rotates once and then reposts itself. An interval of 0 means 3000 ms;
            // otherwise seconds are turned into ms, so 5 gives 5000.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.circulateDataList();
                    startRollNews();
                }
            }, bean.getIntervalTime() == 0 ? 3000 : bean.getIntervalTime() * 1000);
        }

    }

    public class RollNewsAdapter extends RecyclerView.Adapter {

        /**
         * Holds the list taken from bean.getRollViews(); circulateDataList reorders it in place.
         */
        public List<NuggetsBean.RollViewsBean> dataList;

        public RollNewsAdapter(List<NuggetsBean.RollViewsBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Moves the head to the tail, so [A, B, C] becomes [B, C, A]; lists of zero or one item
         * are left as they are.
         */
        public void circulateDataList() {
            if (dataList.size() > 1) {
                dataList.add(dataList.get(0));
                dataList.remove(0);
                // Reporting position 0 as removed lets the item animator run on the single row.
                notifyItemRangeRemoved(0, 1);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RollNewsHolder(layoutInflater.inflate(R.layout.yt_home_nuggets_news_itemview, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((RollNewsHolder) holder).bindData(position);
        }

        @Override
        public int getItemCount() {
            // a single line is shown; circulateDataList rotates the items through it
            return 1;
        }

        public class RollNewsHolder extends RecyclerView.ViewHolder {
            public TextView tvNews;

            public RollNewsHolder(View itemView) {
                super(itemView);
                tvNews = (TextView) itemView.findViewById(R.id.tv);
            }

            /**
             * With one item the position is always 0, so the row shows the current head of the
             * rotated list.
             */
            public void bindData(final int position) {
                final NuggetsBean.RollViewsBean data = dataList.get(position);
                tvNews.setText(data.getTitle());
                tvNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Sends the card bean with a Message that carries the row position in
                            // what and the tapped RollViewsBean in obj.
                            Message msg = new Message();
                            msg.what = position;
                            msg.obj = data;
                            listener.onCardClick(bean, msg);
                        }
                    }
                });
            }
        }
    }

}
