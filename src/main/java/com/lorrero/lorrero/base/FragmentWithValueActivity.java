/*
 * Builds a fragment from a Class passed in the launching intent's extras under "class", copies
 * every other extra whose key matches a declared field name into that field by reflection, and
 * shows the fragment in R.id.container. A missing or non-Fragment class returns early, and any
 * exception is printed, leaving the container empty in both cases.
 */
package com.lorrero.lorrero.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.FieldUtils;
import com.lorrero.ucrop.R;

import java.lang.reflect.Field;
import java.util.List;

public class FragmentWithValueActivity extends BaseActivity {

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle extras = getIntent().getExtras();

        setContentView(R.layout.activity_fragment_with_value);


        try {
            Class fragmentClass = (Class) extras.getSerializable("class");

            if (fragmentClass == null)
                return;

            Object fragmentObject = fragmentClass.newInstance();

            if (!(fragmentObject instanceof Fragment)) {
                return;
            }

            if (fragmentObject == null)
                return;

            if (extras.keySet() == null || extras.keySet().isEmpty())
                return;

            fragment = (Fragment) fragmentObject;

            List<Field> fields = FieldUtils.getFields(fragmentClass);

            // copy each extra into the fragment field of the same name
            for (String key : extras.keySet()) {
                for (Field field : fields) {
                    // The "class" key is also looped over, but no Java field can be named class,
                    // so it never matches.
                    if (field.getName().equals(key)) {
                        field.setAccessible(true);
                        field.set(fragmentObject, extras.get(key));
                    }
                }
            }

            // The fragment is added only on first creation; after recreation the fragment manager
            // restores the earlier one, so adding again would stack a second copy.
            if (savedInstanceState == null)
                getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void bandIntentValuesToField() {

    }
}
