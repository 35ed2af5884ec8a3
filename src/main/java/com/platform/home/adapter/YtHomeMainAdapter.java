/*
 * Each bean's card type is looked up in the CardBox registry to get a view type.
 * onCreateViewHolder asks the registry for a card of that type, and that card builds the holder. A
 * map from holder to card lets onBindViewHolder hand each bean to the same card that built its
 * holder. setDatas only swaps the list; the list on screen refreshes through setNewsUpdated(true).
 */
package com.platform.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.cardbox.CardBox;
import com.evsanor.cardbox.card.ICard;
import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;
import com.evsanor.cardbox.model.CardInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home card list: each bean is shown by a card of its type from the CardBox registry; a
 * type never registered shows as an empty row.
 */
public class YtHomeMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ICardClickListener listener;
    private List<CardBaseBean> datas = new ArrayList<CardBaseBean>();
    private final Map<RecyclerView.ViewHolder, ICard> cards = new HashMap<RecyclerView.ViewHolder, ICard>();

    public YtHomeMainAdapter(Context context, ICardClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Keeps a copy: the home page parses its next card list into the list it hands here, off the UI thread. */
    public void setDatas(List<CardBaseBean> datas) {
        // Because of the copy, later changes to the caller's list do not reach this adapter until
        // setDatas is called again. null becomes an empty list.
        this.datas = datas == null ? new ArrayList<CardBaseBean>() : new ArrayList<CardBaseBean>(datas);
    }

    /** News rows arrived (true): the list shows them now. */
    public void setNewsUpdated(boolean updated) {
        if (updated) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        CardInfoBean info = CardBox.with().getCardInfo(datas.get(position).getCardType());
        // Beans whose type has no registered card get view type -1, and createCard is later asked
        // for that value.
        return info == null ? -1 : info.getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ICard card = CardBox.with().createCard(context, viewType);
        if (card == null) {
            // When there is no card, a holder around an empty View keeps the list running. It is
            // never put in the map, so binding skips it.
            return new RecyclerView.ViewHolder(new View(context)) {
            };
        }
        card.setICardClickListener(listener);
        RecyclerView.ViewHolder holder = card.onCreateViewHolder(parent, viewType);
        // Records which card built this holder, so binding goes back to the same card.
        cards.put(holder, card);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ICard card = cards.get(holder);
        if (card != null) {
            // The card receives the bean before binding, so it binds from the data it now holds.
            card.setDatas(datas.get(position));
            card.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
