/*
 * Backs a list view with a shared list of RowItem objects. getCount and getItem read that list by
 * position. getView fills one row_item layout per position, reusing a recycled row when the list
 * passes one in.
 */
package com.brinotor.johnnysbarbershop.johnnysbarbershop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each RowItem of the services list as its image, service name and price.
 */
public class CustomAdapter extends BaseAdapter
{
    Context context;
    List<RowItem> rowItems;

    public CustomAdapter(Context context, List<RowItem> rowItems)
    {
        this.context = context;
        this.rowItems = rowItems;
    }

    @Override
    public int getCount()
    {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated only when no recycled row is given. attachToRoot is false because
        // the ListView adds the row itself.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_item, parent, false);
        }
        // All three views are rewritten every time, so a recycled row never keeps an earlier
        // item's values.
        RowItem item = rowItems.get(position);
        ((ImageView) convertView.findViewById(R.id.imagem)).setImageResource(item.getImagem());
        ((TextView) convertView.findViewById(R.id.servico)).setText(item.getServico());
        ((TextView) convertView.findViewById(R.id.preco)).setText(item.getPreco());
        return convertView;
    }
}
