/*
 * Opens DuaList while its image loader is held and checks that the list appears before the
 * pictures do. Then, for each of the 36 tiles, it checks the drawable the tile shows and the
 * DuaScreen intent its click starts.
 */
package com.ralveNia.kidsdua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.ImageView;

import org.junit.Test;

public class DuaListTest extends AppTest {
    @Test
    public void opensAtOnceThenEachTileShowsItsPictureAndOpensItsDua() throws InterruptedException {
        DuaList list = startWhileLoading(DuaList.class, new Intent(app, DuaList.class));
        assertNull(((ImageView) list.findViewById(R.id.duaImage36)).getDrawable());
        loaded(list, R.id.duaImage36);
        Resources res = app.getResources();
        String[] titles = res.getStringArray(R.array.TitlesArray);
        for (int n = 1; n <= 36; n++) {
            ImageView tile = list.findViewById(res.getIdentifier("duaImage" + n, "id", app.getPackageName()));
            assertEquals(res.getIdentifier("image" + n, "drawable", app.getPackageName()),
                    shadowOf(tile.getDrawable()).getCreatedFromResId());
            tile.performClick();
            Intent dua = started();
            assertEquals(DuaScreen.class.getName(), dua.getComponent().getClassName());
            // Tile n carries the zero-based Index n - 1 and the title at that index, so tile 1
            // opens Index 0.
            assertEquals(n - 1, dua.getIntExtra("Index", -1));
            assertEquals(titles[n - 1], dua.getStringExtra("Title"));
        }
    }
}
