/*
 * Builds a grid screen whose tiles come from three parallel arrays handed to BooksAdapter, plus an
 * options menu whose about item opens AboutApp.
 */
package dlz.app.ausbildungalmania;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

/**
 * Launcher screen: a grid of books through BooksAdapter. A book name is the name of its PDF in
 * assets, without ".pdf"; "none" marks an entry that is not out yet.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Parallel arrays: index i of each gives the image, caption and asset name of one tile, so all
     * three must keep the same length and order.
     */
    Integer[] mThumbIds = {R.drawable.book_guide, R.drawable.book_medical, R.drawable.book_soon};
    String[] mThumbNames = {"دليل الأوسبيلدونغ", "المهن الطبية", "كتب أخرى"};
    String[] mBookNames = {"guide", "medical", "none"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GridView gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new BooksAdapter(this, mThumbIds, mThumbNames, mBookNames));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the about item is handled here; any other id goes on to the superclass.
        if (item.getItemId() == R.id.action_about) {
            startActivity(new Intent(this, AboutApp.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
