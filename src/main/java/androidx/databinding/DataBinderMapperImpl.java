package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; the Android build normally generates it.
 * It registers the app's one mapper, which covers the bindings of every module package.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.taldabex.property.DataBinderMapperImpl());
    }
}
