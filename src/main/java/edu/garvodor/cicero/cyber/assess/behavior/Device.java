/*
 * Describes a device, the action it performs and a boolean flag. The two-argument constructor
 * leaves the flag false, while the three-argument one sets it, and toString prints all three
 * fields.
 */
package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Device includes three properties: name, action, and value
 */
public class Device {
    public DeviceName name;
    public DeviceActionName action;
    public boolean value;

    public Device(DeviceName name, DeviceActionName action) {
        this.name = name;
        this.action = action;
    }
    public Device(DeviceName name, DeviceActionName action, boolean value) {
        this.name = name;
        this.action = action;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Device{" +
                "name=" + name +
                ", action=" + action +
                ", value=" + value +
                '}';
    }
}
