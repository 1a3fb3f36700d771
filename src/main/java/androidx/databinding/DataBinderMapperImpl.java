package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it hands each layout on to the app's own mapper,
 * which in turn falls back to the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenletor.android.mezzo.DataBinderMapperImpl());
  }
}
