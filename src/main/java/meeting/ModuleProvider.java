/*
 * The meeting's modules that other modules reach by kind: the grid content module.
 */
package meeting;

import com.ss.android.vc.meeting.module.gridcontent.GridContentView;

public class ModuleProvider {
    private GridContentView gridContentModule;

    public GridContentView getGridContentModule() { return gridContentModule; }
    public void setGridContentModule(GridContentView module) { this.gridContentModule = module; }
}
