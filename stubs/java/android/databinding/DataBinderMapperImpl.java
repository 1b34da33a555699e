// Stand-in for the data-binding mapper the build generates in the app: the app module's checked-in mapper and, through it, every module's.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    // The app module's mapper, by name so the runtime does not stop compiling while a module's mapper is missing.
    private static final String APP_MAPPER = "cn.mc.mcxt.account.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).newInstance());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("No data-binding mapper " + APP_MAPPER, e);
        }
    }
}
