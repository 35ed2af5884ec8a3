/*
 * Runs the home card pipeline without a device. A cardType string is registered with CardBox
 * together with its card and bean class names, HomePageConfig parses homePageList JSON into a card
 * list, and YtHomeMainAdapter creates and binds the holder for position 0 by direct calls. Each
 * test first points OriginalContext at the Robolectric application.
 */
package com.evsanor.cardbox;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.cardbox.card.RollImageZoneCard;
import com.evsanor.cardbox.card.SingleImageZoneCard;
import com.evsanor.cardbox.config.HomePageConfig;
import com.evsanor.cardbox.model.RollImageZoneBean;
import com.evsanor.cardbox.model.SingleImageZoneBean;
import com.evsanor.cardbox.net.CardIconUrl;
import com.evsanor.cardbox.model.RollMediaBean;
import com.evsanor.home.card.HomeHeaderCard;
import com.fennovik.common.android.base.OriginalContext;
import com.platform.home.adapter.YtHomeMainAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeCardsTest {

    @Test
    public void zoneCardWithNoBannersYetShowsItsTitle() {
        OriginalContext.setContext(RuntimeEnvironment.getApplication());
        // Registration keys on the cardType string in the JSON; an entry whose type was never
        // registered is left out of the parsed list, as the third test shows.
        CardBox.with().add("RollImageZone", RollImageZoneCard.class.getName(), RollImageZoneBean.class.getName());
        HomePageConfig config = new HomePageConfig();
        // The entry carries a title and heightScale but no banners, so binding must fill the title
        // from the config alone.
        config.parseConfigJson("{\"homePageList\":[{\"cardType\":\"RollImageZone\",\"title\":\"研报精选\",\"heightScale\":0.4}]}");
        // The adapter gets null as its second argument and is never attached to a RecyclerView;
        // holders are created and bound by direct calls.
        YtHomeMainAdapter adapter = new YtHomeMainAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setDatas(config.getCardList());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        // The detached item view is given 100 by 100 RecyclerView layout params before binding, as
        // a list would supply them.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("研报精选", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void headerSwitchesToTheCarouselWhenOneBannerBecomesTwo() {
        OriginalContext.setContext(RuntimeEnvironment.getApplication());
        CardBox.with().add("HeaderRollMedia", HomeHeaderCard.class.getName(), RollMediaBean.class.getName());
        // The same banner text opens both configs, so between the two binds only the banner count
        // changes, from one to two.
        String one = "{\"imageUrl\":\"/img/1.png\",\"title\":\"开户\"}";
        HomePageConfig config = new HomePageConfig();
        config.parseConfigJson("{\"homePageList\":[{\"cardType\":\"HeaderRollMedia\",\"heightScale\":0.2,\"rollBanners\":[" + one + "]}]}");
        YtHomeMainAdapter adapter = new YtHomeMainAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setDatas(config.getCardList());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
        adapter.onBindViewHolder(holder, 0);
        // The cast holds because the registered HomeHeaderCard created this holder for the
        // HeaderRollMedia view type.
        HomeHeaderCard.HomeHeaderViewHolder header = (HomeHeaderCard.HomeHeaderViewHolder) holder;
        assertEquals(View.VISIBLE, header.single_banner.getVisibility());

        // the next config has two banners: they roll in the carousel, the single image goes
        config.parseConfigJson("{\"homePageList\":[{\"cardType\":\"HeaderRollMedia\",\"heightScale\":0.2,\"rollBanners\":[" + one + ","
                + "{\"imageUrl\":\"/img/2.png\",\"title\":\"理财\"}]}]}");
        // The same holder is bound again after setDatas, as on a refresh, so the switch from the
        // single image to the carousel must happen in binding and not at holder creation.
        adapter.setDatas(config.getCardList());
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, header.single_banner.getVisibility());
        assertEquals(View.VISIBLE, header.rollMediaBannerLayout.getVisibility());
    }

    @Test
    public void configuredCardsShowInTheHomeListAndUnknownTypesAreSkipped() {
        OriginalContext.setContext(RuntimeEnvironment.getApplication());
        CardBox.with().add("SingleImageZone", SingleImageZoneCard.class.getName(), SingleImageZoneBean.class.getName());
        HomePageConfig config = new HomePageConfig();
        config.parseConfigJson("{\"homePageList\":[{\"cardType\":\"SingleImageZone\",\"title\":\"开户\","
                + "\"imageUrl\":\"/img/a.png\"},{\"cardType\":\"NoSuchCard\"}]}");
        // The two entries give one card, because NoSuchCard has no registration.
        assertEquals(1, config.getCardList().size());

        YtHomeMainAdapter adapter = new YtHomeMainAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setDatas(config.getCardList());
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(0));
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("开户", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        // a refresh parses the next config into that same list, off the UI thread: the shown list keeps its cards meanwhile
        config.parseConfigJson("{\"homePageList\":[]}");
        // The count stays 1 even though the config now holds no cards, because setDatas was not
        // called after the second parse.
        assertEquals(1, adapter.getItemCount());
        // a relative image path goes to the system site of the site table (this machine)
        assertEquals("http://127.0.0.1:18204/img/a.png", CardIconUrl.getImageUrl("/img/a.png"));
    }
}
