package net.zenvevik.fuse.viewmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation to declare view model wiring between view model control and it's view model.<br/>
 * Example:
 * <pre>
 * <code>
 * {@literal @}ViewModelWiring(viewModel = CheckoutViewModel.class)
 *  public class CheckoutView implements ViewModelControl<CheckoutViewModel> {
 *
 *      public void setViewModel(CheckoutViewModel viewModel) {
 *          // Storing the view model object here as a weak reference may prevent a memory leak
 *      }
 *  }
 * </code>
 * </pre>
 *
 * @see ViewModel
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ViewModelWiring {

	/**
	 * Returns the class of the view model.
	 *
	 * @return View model class
	 */
	Class<? extends ViewModel> viewModel();
}
