/*
 * Opens the medical book the way a user would, from the main screen's grid, then drives ReadBook's
 * page buttons, page picker dialog and recreation, checking the "page / total" label after each
 * step. The page count is read from the same asset with PDFBox, so no test hard-codes it, though
 * the picker test assumes the book has at least three pages.
 */
package dlz.app.ausbildungalmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadBookTest {
    private ActivityController<ReadBook> reader;
    private int pages;

    @Before
    public void openBookFromMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) main.findViewById(R.id.gridview)).getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Reads the asset named by the extra plus ".pdf", the same file ReadBook shows, only to
        // count its pages, and try-with-resources closes the document again.
        try (PDDocument pdf = Loader.loadPDF(new RandomAccessReadBuffer(
                main.getAssets().open(intent.getStringExtra("book_name") + ".pdf")))) {
            pages = pdf.getNumberOfPages();
        }
        reader = Robolectric.buildActivity(ReadBook.class, intent).setup();
    }

    private void click(int id) {
        reader.get().findViewById(id).performClick();
    }

    private void assertPage(int page) {
        // Pages in the label are 1-based, so the first page reads "1 / total".
        assertEquals(page + " / " + pages, ((TextView) reader.get().findViewById(R.id.pages_text_view)).getText());
    }

    @Test
    public void showsFirstPageAndClosesLoadingDialog() {
        assertPage(1);
        // The loading dialog must be dismissed once the book is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pageButtonsMoveWithinTheBook() {
        // Previous on the first page and next on the last must both leave the page unchanged, so
        // moves are clamped at both ends.
        click(R.id.read_previous);
        assertPage(1);
        click(R.id.read_next);
        assertPage(2);
        click(R.id.read_last);
        assertPage(pages);
        click(R.id.read_next);
        assertPage(pages);
        click(R.id.read_previous);
        assertPage(pages - 1);
        click(R.id.read_first);
        assertPage(1);
    }

    @Test
    public void pickerGoesToChosenPageOrCancels() {
        click(R.id.pages_text_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.numberPicker1);
        assertEquals(pages, picker.getMaxValue());
        picker.setValue(3);
        // button1 confirms the choice. Below, button2 cancels, the page stays at 3, and the picker
        // reopens on the current page.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertPage(3);

        click(R.id.pages_text_view);
        dialog = ShadowDialog.getLatestDialog();
        picker = dialog.findViewById(R.id.numberPicker1);
        assertEquals(3, picker.getValue());
        picker.setValue(1);
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertPage(3);
    }

    @Test
    public void recreationKeepsThePage() {
        click(R.id.read_last);
        // recreate destroys and rebuilds the activity through saved instance state, so the last
        // page must survive it.
        reader.recreate();
        assertPage(pages);
    }
}
