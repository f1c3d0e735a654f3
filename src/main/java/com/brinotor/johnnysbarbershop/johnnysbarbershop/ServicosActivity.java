/*
 * Shows a list of services, building each row from three parallel resource arrays of names, image
 * resources and prices. onCreate joins entry i of each array into a RowItem and hands the list to
 * a CustomAdapter on the ListView. It then registers itself as the click listener, and a tap shows
 * that row's service name in a short toast.
 */
package com.brinotor.johnnysbarbershop.johnnysbarbershop;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ServicosActivity extends Activity implements AdapterView.OnItemClickListener
{
    String[] servico;
    TypedArray imagem;
    String[] preco;

    List<RowItem> rowItems;
    ListView mylistview;

    @Override
    protected void onCreate(Bundle savedInstancesState)
    {
        super.onCreate(savedInstancesState);
        setContentView(R.layout.servicos_activity);
        rowItems = new ArrayList<>();
        servico = getResources().getStringArray(R.array.Serviços);
        imagem = getResources().obtainTypedArray(R.array.Imagens);
        preco = getResources().getStringArray(R.array.Preços);

        // The loop length comes from the names array alone, so Imagens and Preços need at least as
        // many entries; a shorter prices array throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i < servico.length; i++)
        {
            RowItem item  = new RowItem(servico[i], imagem.getResourceId(i,-1), preco[i]);
            rowItems.add(item);
        }
        // recycle releases the TypedArray for reuse, so it comes after every id has been read, and
        // imagem must not be read after this.
        imagem.recycle();
        mylistview = findViewById(R.id.list);
        CustomAdapter adapter = new CustomAdapter(this, rowItems);
        mylistview.setAdapter(adapter);
        mylistview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position is used as an index into rowItems, the list given to the adapter. The local
        // servico shadows the array field of the same name.
        String servico = rowItems.get(position).getServico();
        // Adding the empty string turns a null name into the text "null" instead of passing null
        // to makeText.
        Toast.makeText(getApplicationContext(), servico+"", Toast.LENGTH_SHORT).show();
    }
}
