package net.zenvevik.fuse.viewmodel;

/**
 * Marker interface for the view models registered in {@link ViewModelRegistry}.
 *
 * @see net.zenvevik.fuse.extra.scope.BindViewModel
 * @see ViewModelWiring
 */
public interface ViewModel {
}
