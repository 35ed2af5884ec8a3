/*
 * Shows a topic page: a list whose header holds a guidance text and a banner image, filled from a
 * TopicProtocol request. onIntentChanged copies topic, newsId, readFlag and funType from the
 * intent. onResume calls onRefresh, which sends the request with those values, and
 * ListListener.onSuccess fills the header and the sectioned adapter. Read state travels as a
 * sticky EventBus NewsReadFlagEvent: updateReadFlag posts or clears it. The subscriber, registered
 * only between onResume and onPause, marks the news id read in the adapter and in the
 * news_2_0_topic database.
 */
package com.fennovik.stocknews.mainview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Keep;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import app.common.news.listener.ProtocolListener;
import core.common.news.protocol.TopicProtocol;
import core.common.news.protocol.model.NewsItem;
import app.common.news.db.NewsDbHelper;
import app.image.loader.ImageLoader;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.garraren.common.CommonEvent;
import com.garraren.widget.UICenterProgressLayout;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.activity.KDS_NewsDetailsActivity;
import com.fennovik.stocknews.activity.YT_NewsCommonActivity;
import com.fennovik.stocknews.adapter.KDS_FragmentTopicAdapter;

import kds.szkingdom.commons.android.theme.SkinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专题view
 */
public class KDS_BasebaseTopicView extends KDS_ListBasebaseView {
    /**
     * Values copied from the intent in onIntentChanged and passed to the protocol request; this
     * funType hides the base class field of the same name, which is the one getFunType returns.
     */
    public String topic;
    public String funType;
    public String newsId;
    public String readFlag;
    public Context context;

    /**
     * Passes a null intent to the base view, so the fields above stay null until onIntentChanged
     * reads an intent.
     */
    public KDS_BasebaseTopicView(Context context) {
        super(context, null);
        this.context = context;
    }

    /**
     * Created on the first refresh and then replaced by the protocol instance handed back in
     * onSuccess.
     */
    public TopicProtocol mNewsTopicProtocol;
    public KDS_FragmentTopicAdapter lvCommentAdapter;
    public View lvComment_header;
    public ListListener zXListListener;
    public TextView headerTextView;
    public ImageView headerTopicIcon;

    @Override
    public View onCreateView(Context context, LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated before the base layout so it already exists when onViewCreated adds it to the
        // list; it has no parent until then.
        lvComment_header = inflater.inflate(R.layout.kds_news_topic_header,
                null);
        View v = super.onCreateView(context, inflater, container,
                savedInstanceState);
        return v;
    }

    @Override
    public void onViewCreated(final Context context, View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(context, view, savedInstanceState);

        lvCommentAdapter = new KDS_FragmentTopicAdapter(context);
        getListView().setAdapter(lvCommentAdapter);
        // The listener takes the progress layout that the base onViewCreated has just looked up,
        // so it must be built after the super call.
        zXListListener = new ListListener(getUiCenter());

        headerTopicIcon = (ImageView) lvComment_header.findViewById(R.id.iv_topicicon);

        headerTextView = (TextView) lvComment_header
                .findViewById(R.id.tv_topictext);
        mLvComment.addHeaderView(lvComment_header);

        mLvComment
                .setOnItemClickListener(new PinnedHeaderListView.a_2() {

                    @Override
                    public void a(AdapterView<?> parent, View view,
                                  int section, int position, long id) {
                        // Any exception, for example from a null item returned by the adapter, is
                        // printed and the click is ignored.
                        try {
                            NewsItem ni = (NewsItem) lvCommentAdapter.getItem(
                                    section, position);
                            // newsType 2 opens YT_NewsCommonActivity with activityType 0 and the
                            // item's topic; every other value opens the details screen.
                            if (StringUtil.toInt(ni.newsType) == 2) {
                                Intent intent = new Intent(context,
                                        YT_NewsCommonActivity.class);
                                intent.putExtra("activityType", 0);
                                intent.putExtra("funType", ni.topic);
                                intent.putExtra("newsId", ni.newsId);
                                intent.putExtra("readFlag", ni.readFlag);
                                intent.putExtra("topic", ni.topic);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context,
                                        KDS_NewsDetailsActivity.class);
                                // The same table name the read-flag subscriber below writes to.
                                intent.putExtra("fromDbName",
                                        "news_2_0_topic");
                                intent.putExtra("funType", ni.topic);
                                intent.putExtra("newsId", ni.newsId);
                                intent.putExtra("readFlag", ni.readFlag);
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The variant without a section is left empty, so only sectioned clicks open a
                    // screen.
                    @Override
                    public void a(AdapterView<?> parent, View view,
                                  int position, long id) {

                    }
                });
        // Removed again in onDestroy.
        SkinManager.setOnSkinChangeListener(lvCommentAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, after the base onResume has set funType and before the
        // EventBus registration below.
        onRefresh();
        // The check avoids the EventBus error on registering the same object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SkinManager.removeOnSkinChangeListener(lvCommentAdapter);
    }

    @Override
    public void onIntentChanged(Intent intent) {
        super.onIntentChanged(intent);
        // A null argument leaves the fields unchanged; otherwise the values are read through
        // getIntent().
        if (intent == null)
            return;
        topic = getIntent().getStringExtra("topic");
        newsId = getIntent().getStringExtra("newsId");
        readFlag = getIntent().getStringExtra("readFlag");
        funType = getIntent().getStringExtra("funType");

    }

    @Override
    public void onSkinChanged(String skinPath) {
        super.onSkinChanged(skinPath);

        headerTextView.setTextColor(SkinManager.getColor("news_Topic_Top_TextColor", Color.parseColor("#333333")));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The protocol key is built from getFunType(), the base class's funType, while the request
        // passes this class's funType from the intent; base funType "Z1" gives the key
        // "zixun2_0_topicZ1".
        if (mNewsTopicProtocol == null)
            mNewsTopicProtocol = new TopicProtocol(
                    "zixun2_0_topic" + getFunType());
        mNewsTopicProtocol.request(funType, newsId, topic, zXListListener);
    }

    /**
     * Left empty: reaching the list end sets the footer to loading in the base class but requests
     * nothing more.
     */
    @Override
    public void onLoadMore() {

    }

    public class ListListener extends ProtocolListener {

        public ListListener(UICenterProgressLayout uiCenter) {
            super(uiCenter);
        }

        @Override
        public void onShowStatus(int actionId, NetMsg netmsg) {
            super.onShowStatus(actionId, netmsg);
            // The Handler uses the looper of the thread this callback runs on, and the call on the
            // list view runs 200 ms later.
            Handler nhandle = new Handler();
            nhandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getListView().f();
                }
            }, 200);
        }

        @Override
        public synchronized void onSuccess(NetMsg netMsg, AProtocol aprotocol) {
            super.onSuccess(netMsg, aprotocol);
            mNewsTopicProtocol = (TopicProtocol) aprotocol;
            // When readFlag is not "true", this posts the sticky event whose subscriber marks
            // newsId read in the adapter.
            updateReadFlag();
            // Four leading spaces indent the first line of the guidance text.
            headerTextView.setText("    "
                    + mNewsTopicProtocol.resp_guidance);

            ImageLoader.loadImage(context, headerTopicIcon,
                    mNewsTopicProtocol.resp_banner,
                    R.drawable.kds_news_small_loadpic_empty1);
            lvCommentAdapter.setSectionCount(mNewsTopicProtocol.resp_sectionCount);
            lvCommentAdapter.setItemList(mNewsTopicProtocol.resp_topicDatas);

        }
    }

    /**
     * 设置已读标志，目前只要直接读取EventBus里面的通知相关记录就行了
     */
    public final void updateReadFlag() {
        // readFlag "true" clears any stored sticky event. A null, "" or "false" readFlag posts a
        // new one for the current newsId, and EventBus also keeps it for later sticky
        // registrations.
        if (!TextUtils.isEmpty(readFlag) && readFlag.equals("true")) {
            //删除stickyEvent
            CommonEvent.NewsReadFlagEvent stickyEvent = EventBus.getDefault().getStickyEvent(CommonEvent.NewsReadFlagEvent.class);
            if (stickyEvent != null)
                EventBus.getDefault().removeStickyEvent(stickyEvent);
        } else {
            //发送stickyEvent
            CommonEvent.NewsReadFlagEvent event = new CommonEvent.NewsReadFlagEvent();
            event.newsId = newsId;
            event.readFlag = "true";
            EventBus.getDefault().postSticky(event);
        }
    }

    /**
     * Sticky, so registering in onResume at once delivers the last posted NewsReadFlagEvent; the
     * adapter updates on the main thread, and the database write runs on a new thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Keep
    public void onNewsReadFlagEventMainThread(final CommonEvent.NewsReadFlagEvent messageEvent) {
        lvCommentAdapter.addReadNewsId(messageEvent.newsId);
        lvCommentAdapter.notifyDataSetChanged();
        new Thread(new Runnable() {
            @Override
            public void run() {
                new NewsDbHelper(context,
                        "news_2_0_topic").setReadFlag(messageEvent.newsId,
                        "true");
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While unregistered no events arrive, but the sticky one is delivered again on the next
        // register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
