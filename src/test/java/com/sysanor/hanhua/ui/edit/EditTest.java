/*
 * Builds EditActivity directly from an intent carrying the extras it reads, blanks its field and
 * presses "保存". The save must be refused with the "请输入内容" toast, leaving the screen open and
 * setting no result, so a caller waiting for a result gets nothing back.
 */
package com.sysanor.hanhua.ui.edit;

import static com.sysanor.hanhua.AppRobot.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.sysanor.hanhua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 21: the edit screen refuses an empty text (CircleInfoTest edits through it). */
@RunWith(RobolectricTestRunner.class)
public class EditTest {
    @Test
    public void anEmptyTextIsRefused() {
        // "editHint" is given a value but the field is cleared before saving, so the check does
        // not depend on what the hint puts in the field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("editTitle", "群名称").putExtra("editHint", "东城区").putExtra("maxLines", 1);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.edit_content)).setText("");
        click(edit.getWindow().getDecorView(), "保存");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // A refused save must neither finish the screen nor set a result intent.
        assertFalse(edit.isFinishing());
        assertEquals(null, shadowOf(edit).getResultIntent());
    }
}
