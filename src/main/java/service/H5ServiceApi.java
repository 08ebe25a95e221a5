/*
 * The H5 container service as the app uses it.
 */
package service;

import com.larksuite.component.dybrid.h5api.H5Service;

public interface H5ServiceApi extends H5Service {
}
