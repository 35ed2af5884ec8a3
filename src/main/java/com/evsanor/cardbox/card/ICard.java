/*
 * Contract for each home card: create and bind its RecyclerView holder, accept a data bean, and
 * take a click listener.
 */
package com.evsanor.cardbox.card;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.evsanor.cardbox.inter.ICardClickListener;
import com.evsanor.cardbox.model.CardBaseBean;

public interface ICard {
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void setDatas(CardBaseBean datas);

    void setICardClickListener(ICardClickListener listener);

}
