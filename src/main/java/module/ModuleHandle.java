/*
 * Declares a settable module name that implementations report back through moduleName.
 */
package module;

/**
 * 模块的handle
 */
public interface ModuleHandle {
    void setModuleName(String moduleName);

    String moduleName();
}
