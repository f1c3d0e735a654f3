/*
 * Builds ServicosActivity from an explicit intent and checks its list against the app's array
 * resources. Every row the adapter builds shows, in order, the matching service name, price and
 * image resource. Tapping a row shows that service's name in a toast. setUp keeps the list and the
 * services array for both tests.
 */
package com.brinotor.johnnysbarbershop.johnnysbarbershop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServicosActivityTest {
    private ListView list;
    private String[] servicos;

    @Before
    public void setUp() {
        // As MainActivity's services item opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServicosActivity.class);
        list = Robolectric.buildActivity(ServicosActivity.class, intent).setup().get().findViewById(R.id.list);
        servicos = list.getResources().getStringArray(R.array.Serviços);
    }

    @Test
    public void listShowsEveryServiceWithItsImageAndPriceInOrder() {
        Resources resources = list.getResources();
        String[] precos = resources.getStringArray(R.array.Preços);
        TypedArray imagens = resources.obtainTypedArray(R.array.Imagens);
        ListAdapter adapter = list.getAdapter();
        // At least two services are needed for the ordering check and for the tap test at position
        // 1.
        assertTrue(servicos.length > 1);
        assertEquals(servicos.length, adapter.getCount());
        for (int i = 0; i < servicos.length; i++) {
            // Passing null as convertView forces a freshly inflated row each time.
            View row = adapter.getView(i, null, list);
            assertEquals(servicos[i], ((TextView) row.findViewById(R.id.servico)).getText().toString());
            assertEquals(precos[i], ((TextView) row.findViewById(R.id.preco)).getText().toString());
            ImageView imagem = row.findViewById(R.id.imagem);
            // Robolectric records the resource id a drawable was created from. The -1 default
            // makes the check fail if the image array is shorter than the services array.
            assertEquals(imagens.getResourceId(i, -1), shadowOf(imagem.getDrawable()).getCreatedFromResId());
        }
        // A TypedArray has to be recycled once read.
        imagens.recycle();
    }

    @Test
    public void tapOnAServiceShowsItsName() {
        // The position and id are both 1, and this runs the list's item-click listener as a real
        // tap would.
        list.performItemClick(null, 1, 1);
        assertEquals(servicos[1], ShadowToast.getTextOfLatestToast());
    }
}
