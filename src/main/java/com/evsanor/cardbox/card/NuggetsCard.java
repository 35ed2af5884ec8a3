/*
 * Shows a card with an icon and a one-line news ticker that rotates through the bean's roll views
 * on a timer. setDatas keeps the latest NuggetsBean, and binding passes it to
 * NuggetsHolder.setBanner, which sets the margin, loads the icon, installs a RollNewsAdapter over
 * the roll list and starts the Handler loop in startRollNews. Each tick rotates the adapter's list
 * so that the next title becomes the single visible row. The loop stops when the view is detached
 * and restarts when it is reattached, and taps on a title reach the card's listener with the bean.
 */
package com.evsanor.cardbox.card;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.loader.ImageLoader;
import c.p.b.i.ScreenMetrics;
import com.fennovik.common.android.base.Res;

import com.evsanor.cardbox.R;
import com.evsanor.cardbox.animator.SlideItemAnimator;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.NuggetsBean;
import com.evsanor.cardbox.net.CardIconUrl;

import java.util.List;

/**
 * 金股卡片
 */
public class NuggetsCard implements ICard{

    public Context mContext;
    public LayoutInflater layoutInflater;
    public NuggetsBean bean;
    public ICardClickListener listener;
    public NuggetsCard(Context context){
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  NuggetsHolder){
            ((NuggetsHolder) holder).setBanner(bean);
        }
    }

    @Override
    public void setICardClickListener(ICardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.yt_home_card_nuggets_layout, parent, false);
        return new NuggetsHolder(inflate);
    }

    @Override
    public void setDatas(CardBaseBean datas) {
        // Other bean types are ignored, and the previously stored bean stays.
        if(datas instanceof NuggetsBean){
            bean = (NuggetsBean) datas;
        }
    }

    public class NuggetsHolder extends RecyclerView.ViewHolder {

        public ViewGroup root;
        public ImageView ivNuggets,ivArrows;
        public RecyclerView recyclerView;
        public RollNewsAdapter adapter;
        public Handler handler;

        public NuggetsHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.layout_root);
            ivNuggets = itemView.findViewById(R.id.iv_nuggets);
            ivArrows = itemView.findViewById(R.id.iv_arrows);
            recyclerView = itemView.findViewById(R.id.recyclerview);
            // The inner list shows a single row, and SlideItemAnimator animates each change using
            // the add and remove durations taken from duration_roll.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setItemAnimator(new SlideItemAnimator());
            recyclerView.getItemAnimator().setAddDuration(Res.getInteger(R.integer.duration_roll));
            recyclerView.getItemAnimator().setRemoveDuration(Res.getInteger(R.integer.duration_roll));
            handler = new Handler();
            // Ties the ticker to window attachment: pending ticks are dropped on detach, and once
            // an adapter exists the loop restarts on attach.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (adapter != null) {
                        startRollNews();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }
        public void setBanner(NuggetsBean bean){
            if(bean == null) return;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) root.getLayoutParams();
            lp.setMargins(0, 0, 0, (int) (bean.getBottomSpaceScale() * ScreenMetrics.getScreenWidth() * 0.8f));
            root.setLayoutParams(lp);
            ImageLoader.getInstance().display(ivNuggets, CardIconUrl.getImageUrl(bean.getImageUrl()),
                    R.drawable.icon_nuggests, R.drawable.icon_nuggests);
            List<NuggetsBean.RollViewsBean> rollViews = bean.getRollViews();
            // A null or empty roll list keeps the previous adapter and loop. Otherwise a new
            // adapter over the bean's own list replaces the old one, and the loop restarts.
            if(rollViews != null && !rollViews.isEmpty()){
                adapter = new RollNewsAdapter(rollViews);
                recyclerView.setAdapter(adapter);
                startRollNews();
            }
        }
        /**
         * Schedules one tick after the bean's interval. An interval of 0 means 3000 ms; any other
         * value is taken as seconds, so 5 gives 5000 ms.
         */
        private void startRollNews(){
            // Clearing first keeps only one tick pending, so repeated binds or attaches do not
            // stack loops.
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
            }
            // Reschedules itself; the loop stops when callbacks are removed on the next start or
            // when the item view is detached from the window.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the adapter and bean current at tick time, so a rebind with new data
                    // takes effect on the next tick.
                    adapter.circulateDataList();
                    startRollNews();
                }
            }, 0 == bean.getIntervalTime() ? 3000 : bean.getIntervalTime() * 1000);
        }
    }

    /**
     * 金股新闻资讯滚动列表Adapter
     */
    public class RollNewsAdapter extends RecyclerView.Adapter {
        /**
         * This is the same list object as the bean's roll views. Rotation reorders it in place, so
         * the bean keeps the rotated order across rebinds.
         */
        public List<NuggetsBean.RollViewsBean> dataList;

        public RollNewsAdapter(List<NuggetsBean.RollViewsBean> dataList) {
            this.dataList = dataList;
        }

        //循环变换显示数据
        public void circulateDataList() {
            // With one entry or none, nothing moves. For example, [A, B, C] becomes [B, C, A]. A
            // removal at position 0 is then signalled while the reported count stays one, and the
            // item animator handles that change.
            if (dataList.size() > 1) {
                dataList.add(dataList.get(0));
                dataList.remove(0);
                notifyItemRangeRemoved(0, 1);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RollNewsHolder rollNewsHolder = (RollNewsHolder) holder;
            rollNewsHolder.bindData(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RollNewsHolder(layoutInflater.inflate(R.layout.yt_home_nuggets_news_itemview, parent, false));
        }

        /**
         * Reports a single row whatever the list size, so only the current head of dataList is
         * ever bound.
         */
        @Override
        public int getItemCount() {
            return 1;//每次滚动一项
        }

        public class RollNewsHolder extends RecyclerView.ViewHolder {

            public TextView tvNews;

            public RollNewsHolder(View itemView) {
                super(itemView);
                tvNews = itemView.findViewById(R.id.tv);
            }

            public void bindData(final int position) {
                final NuggetsBean.RollViewsBean data = dataList.get(position);
                tvNews.setText(data.getTitle());
                tvNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position sent in what is always 0, given the single row. obj holds
                        // this title's bean, and the card's current bean is passed alongside it.
                        if(listener != null){
                            Message message = new Message();
                            message.what = position;
                            message.obj = data;
                            listener.onCardClick(bean, message);
                        }
                    }
                });
            }
        }
    }
}
