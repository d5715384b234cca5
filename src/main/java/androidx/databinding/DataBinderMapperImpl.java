package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates by this name; the runtime does not ship it. The
 * app's mapper brings in the library mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cylatra.mobile.DataBinderMapperImpl());
    }
}
