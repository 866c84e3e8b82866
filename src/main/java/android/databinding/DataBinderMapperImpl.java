/*
 * Registers the app module's mapper and the library's mapper, so binding lookups can use both.
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evvetra.videome.DataBinderMapperImpl());
        addMapper(new com.synenor.mainLib.DataBinderMapperImpl());
    }
}
