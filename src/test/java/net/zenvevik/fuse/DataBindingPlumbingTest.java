/*
 * Checks that the app and its library modules share one set of data-binding variable ids. Also
 * checks that the fuse layout's generated binding returns the host and view model it was given.
 * Layouts are inflated without a parent, through DataBindingUtil and the test application's
 * inflater.
 */
package net.zenvevik.fuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.fuse.databinding.BR;
import net.zenvevik.fuse.databinding.databinding.FuseBrVariablesBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingPlumbingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void mergedMapperBindsTheHostAndViewModelThatBindingControllerPasses() {
        FuseBrVariablesBinding binding = DataBindingUtil.inflate(inflater, net.zenvevik.fuse.databinding.R.layout._fuse_br_variables, null, false);
        Object host = new Object();
        Object viewModel = new Object();
        // setVariable returns true only for a variable id that the layout declares.
        assertTrue(binding.setVariable(BR.host, host));
        assertTrue(binding.setVariable(BR.viewModel, viewModel));
        assertSame(host, binding.getHost());
        assertSame(viewModel, binding.getViewModel());
        // getBinding on the root view finds the binding inflated for it.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void everyModuleSharesTheAppsVariableIds() {
        // Each module's generated BR must give a name the same id as the app's BR, so an id from
        // one module works in another module's layout.
        assertEquals(com.cylatra.mobile.BR.host, BR.host);
        assertEquals(com.cylatra.mobile.BR.viewModel, net.zenvevik.fuse.conductor.BR.viewModel);
        assertEquals(com.cylatra.mobile.BR.item, net.zenvevik.autobind.adapters.BR.item);
        ViewDataBinding row = DataBindingUtil.inflate(inflater, net.zenvevik.autobind.adapters.R.layout._autobind_variables, null, false);
        assertTrue(row.setVariable(com.cylatra.mobile.BR.item, "item"));
        // A null value still counts as set, as long as the id is declared.
        assertTrue(row.setVariable(com.cylatra.mobile.BR.onClick, null));
    }
}
