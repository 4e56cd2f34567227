/*
 * Tests picker positions: it is true when the CallScreenStyle at index i of the DevicePicker's
 * items has the stored model code, read when the test runs.
 */
package ui.callscreen;

import java.util.function.IntPredicate;

public final class DeviceCodeFilter implements IntPredicate {
    public final DevicePicker deviceList;
    public final int deviceCode;

    public DeviceCodeFilter(DevicePicker deviceList, int deviceCode) {
        this.deviceList = deviceList;
        this.deviceCode = deviceCode;
    }

    @Override
    public final boolean test(int i) {
        return ((CallScreenStyle) this.deviceList.items.get(i)).modelCode == this.deviceCode;
    }
}
