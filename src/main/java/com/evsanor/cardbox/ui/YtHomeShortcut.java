/*
 * Shows a home-page card of paged shortcut icons and turns a tap into a FunctionEvent. A group of
 * items, given through initDatas or delivered on the event bus, is converted into RollShortcutBean
 * pages of eight. updateView then inflates the banner layout once, applies the card style and
 * feeds it the pages. The event-bus subscription is live only between onCreate and onDestroy, and
 * updateView uses whatever cardType and pages were last set.
 */
package com.evsanor.cardbox.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.evsanor.cardbox.R;
import com.evsanor.cardbox.base.CardStyleManager;
import com.evsanor.cardbox.config.HomePageConfig;
import com.evsanor.cardbox.event.EventCenter;
import com.evsanor.cardbox.model.RollShortcutBean;
import com.evsanor.cardbox.task.TaskRunner;
import com.evsanor.cardbox.task.ThreadTask;
import com.evsanor.cardbox.widget.RollShortcutBannerLayout;
import com.evsanor.common.model.FunctionEvent;
import com.evsanor.itemgroup.model.ItemGroupBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YtHomeShortcut {

    public RollShortcutBannerLayout shortcutView;
    public RollShortcutBean rollShortcutBean = new RollShortcutBean();

    public Activity activity;
    public String cardType;
    public HomePageConfig homePageConfig;
    public View shortcutParentView;

    public YtHomeShortcut(Activity activity, HomePageConfig homePageConfig){
        this.activity = activity;
        this.homePageConfig = homePageConfig;
    }

    // splits the group items into pages of 8 shortcuts
    private void itemGroupToRollShortcut(ItemGroupBean.GroupBean groupBean) {

        // Null group items leave the previous pages untouched; an empty list produces an empty
        // page list.
        List<ItemGroupBean.GroupBean.GroupItemsBean> group = groupBean.getGroupItems();
        if (group == null) return;

        int groupSize = group.size();

        List<RollShortcutBean.RollPageBean> rollPages = new ArrayList<>();

        RollShortcutBean.RollPageBean rollPage = new RollShortcutBean.RollPageBean();
        List<RollShortcutBean.RollPageBean.ShortcutBean> shortcuts = new ArrayList<>();

        // size and the literal 8 below must stay equal, because the loop closes a page each time
        // index reaches a multiple of size and the tail check uses 8 to decide whether a partial
        // page is left.
        int size = 8;
        int index = 0;

        for (int i = 0; i < groupSize; i++) {
            index++;

            RollShortcutBean.RollPageBean.ShortcutBean shortcut = new RollShortcutBean.RollPageBean.ShortcutBean();

            ItemGroupBean.GroupBean.GroupItemsBean item = group.get(i);
            shortcut.setUniqueId(item.getUniqueId());
            shortcut.setIconUrl(item.getIconUrl());
            shortcut.setTitle(item.getTitle());
            shortcut.setGoodsCode(item.getGoodsCode());
            shortcut.setMarketCode(item.getMarketCode());
            shortcut.setGoType(item.getGoType());
            shortcut.setIconUrlSel(item.getIconUrlSel());
            shortcut.setTwTitle(item.getTwTitle());
            shortcut.setUserType(item.getUserType());
            shortcut.setWebUrl1(item.getWebUrl1());
            shortcut.setWebUrl2(item.getWebUrl2());
            shortcut.setHasNativeTitle(item.isHasNativeTitle());
            shortcuts.add(shortcut);

            // Closes a full page each time index reaches a multiple of size, then starts a fresh
            // page and list so earlier pages are not modified.
            if (index % size == 0) {
                rollPage.setShortcut(shortcuts);
                rollPages.add(rollPage);

                rollPage = new RollShortcutBean.RollPageBean();
                shortcuts = new ArrayList<>();
            }
        }


        // For example, 19 items give pages of 8, 8 and 3, while 16 items give two pages and the
        // empty list started after the second is not added.
        if (groupSize % 8 > 0) {

            rollPage.setShortcut(shortcuts);
            rollPages.add(rollPage);

        }

        // Replaces the page list reference; the banner layout receives it only on the next
        // updateView.
        rollShortcutBean.setRollPage(rollPages);
    }

    public void initDatas(String cardType, ItemGroupBean.GroupBean groupBean) {
        this.cardType = cardType;
        // A null group still updates cardType but leaves any earlier pages in place.
        if (groupBean != null) itemGroupToRollShortcut(groupBean);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each GroupBean posted to the default EventBus, but only while
     * this object is registered via onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortcutUpdate(ItemGroupBean.GroupBean myGroupBean) {
        TaskRunner.execute(new ThreadTask() {

            @Override
            public String onSubscribe(ObservableEmitter<Object> emitter) {
                // Rebuilds the pages and stores the group in homePageConfig; the view refresh is
                // left to onAcceptUiThread.
                itemGroupToRollShortcut(myGroupBean);
                homePageConfig.setItemGroupBean(myGroupBean);
                return null;
            }

            @Override
            public void onAcceptUiThread(String s) {
                updateView();
            }

            @Override
            public Scheduler onSubscribeThreadType() {
                return null;
            }
        });
    }

    public void updateView() {

        // The layout is inflated once and reused, while the style is bound again on every call, so
        // a changed cardType takes effect on the next refresh.
        if (shortcutView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            shortcutView = (RollShortcutBannerLayout) layoutInflater.inflate(R.layout.yt_home_shortcut_banner_view, null);
        }

        CardStyleManager.getInstance().bind(cardType, shortcutView);

        // With no pages yet, the layout is inflated and styled but gets no source or click
        // listener.
        if (rollShortcutBean.getRollPage() != null) {
            shortcutView
                    .setSelectAnimClass(c.d.a.a.b.FadeInAnimator.class)
                    .setSource(rollShortcutBean.getRollPage())
                    .setAutoScrollEnable(false)
                    .setOnItemClickListener(new RollShortcutBannerLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RollShortcutBean.RollPageBean.ShortcutBean item) {
                            // Copies every shortcut field onto a new FunctionEvent and posts it
                            // through EventCenter; a field added to ShortcutBean is not forwarded
                            // unless it is set here too.
                            FunctionEvent event = new FunctionEvent();
                            event.setUniqueId(item.getUniqueId());
                            event.setIconUrl(item.getIconUrl());
                            event.setTitle(item.getTitle());
                            event.setGoodsCode(item.getGoodsCode());
                            event.setMarketCode(item.getMarketCode());
                            event.setGoType(item.getGoType());
                            event.setIconUrlSel(item.getIconUrlSel());
                            event.setTwTitle(item.getTwTitle());
                            event.setUserType(item.getUserType());
                            event.setWebUrl1(item.getWebUrl1());
                            event.setWebUrl2(item.getWebUrl2());
                            event.setHasNativeTitle(item.isHasNativeTitle());
                            EventCenter.getInstance().post(event);
                        }
                    })
                    .startScroll();
        }

    }

}
