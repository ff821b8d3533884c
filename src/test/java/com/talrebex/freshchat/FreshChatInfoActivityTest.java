/*
 * Checks that the launcher entry opens the contact form, that each View field of the activity
 * holds the view with the matching id after setup, and that destroying the activity clears them. A
 * second test shows that a binding unbinds only once. Fields are found by reflection, so adding a
 * View field to the activity changes the expected count of 14.
 */
package com.talrebex.freshchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import butterknife.Unbinder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FreshChatInfoActivityTest {

    @Test
    public void launcherShowsTheFormBoundAndDestroyClearsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(FreshChatInfoActivity.class.getName(), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());

        ActivityController<FreshChatInfoActivity> controller =
                Robolectric.buildActivity(FreshChatInfoActivity.class).setup();
        FreshChatInfoActivity activity = controller.get();
        List<Field> fields = boundFields();
        assertEquals(14, fields.size());
        for (Field field : fields) {
            // Each field is named after the id of the view that it holds.
            int id = activity.getResources().getIdentifier(field.getName(), "id", activity.getPackageName());
            assertNotNull(field.getName(), field.get(activity));
            assertSame(field.getName(), activity.findViewById(id), field.get(activity));
        }
        assertTrue(activity.buttonSubmit.isShown());
        // The spinner's three entries come from the layout, since nothing in the activity code
        // fills it.
        assertEquals(3, activity.editTextPhoneCountryCode.getCount());

        // destroy runs onDestroy, whose unbind nulls each bound field, and the loop below reads
        // the same Field objects afterwards.
        controller.destroy();
        for (Field field : fields) {
            assertNull(field.getName(), field.get(activity));
        }
    }

    @Test
    public void secondUnbindThrows() {
        FreshChatInfoActivity activity = Robolectric.buildActivity(FreshChatInfoActivity.class).setup().get();
        // A fresh binding is built directly, apart from the Unbinder the activity keeps, so
        // unbinding it twice does not touch the activity's own one.
        Unbinder binding = new FreshChatInfoActivity_ViewBinding(activity);
        binding.unbind();
        IllegalStateException e = assertThrows(IllegalStateException.class, binding::unbind);
        assertEquals("Bindings already cleared.", e.getMessage());
    }

    private static List<Field> boundFields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : FreshChatInfoActivity.class.getDeclaredFields()) {
            // isAssignableFrom also accepts every View subclass, such as Button and
            // ConstraintLayout, while the Unbinder field is left out.
            if (View.class.isAssignableFrom(field.getType())) {
                fields.add(field);
            }
        }
        return fields;
    }
}
