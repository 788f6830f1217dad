// Stand-in for the data-binding compiler's output (not run here): the app-level mapper that DataBindingUtil
// uses, which starts from the app module's own mapper.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.priravo.yibaifen.DataBinderMapperImpl());
    }
}
