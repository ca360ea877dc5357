package com.valrevan.immediateposition.core.util.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;

/**
 * Car and camera icons by car type and run state code (1 static, 2 offline, 3 moving, 4 idle,
 * 5 speeding, as DeviceAppUtils.getRunStatusCode gives them).
 */
public class CarIconUtils {

    /** state_TYPE_STATE where the art has it, else the type's own state_TYPE_0, else state_3_0. */
    public static int getIconRes(int carType, int state) {
        Resources res = PosApp.getInstance().getResources();
        String pkg = res.getResourcePackageName(R.mipmap.state_3_0);
        int id = res.getIdentifier("state_" + carType + "_" + state, "mipmap", pkg);
        if (id == 0) {
            id = res.getIdentifier("state_" + carType + "_0", "mipmap", pkg);
        }
        return id == 0 ? R.mipmap.state_3_0 : id;
    }

    /** Icon of an online, stopped car; type 0 shows as 3. */
    public static int getOnlineIconRes(int carType) {
        return getIconRes(carType == 0 ? 3 : carType, 1);
    }

    /** Icon for the type in the state its status gives; a null status counts as offline. */
    public static Drawable getDrawable(int carType, @Nullable Status status) {
        int state = DeviceAppUtils.getRunStatusCode(status);
        return ContextCompat.getDrawable(PosApp.getInstance(), getIconRes(carType == 0 ? 3 : carType, state));
    }

    /** Camera flag of a video device: offline, static, moving or not located. */
    public static int getDeviceIconRes(Device device) {
        Status status = device.carStatus;
        if (status == null || status.online != 1) return R.drawable.icon_camera0;
        if (status.isNoLocation()) return R.drawable.icon_camera3;
        int state = DeviceAppUtils.getRunStatusCode(status);
        return state == 3 || state == 5 ? R.drawable.icon_camera2 : R.drawable.icon_camera1;
    }

    /** Map marker of the car icon with its name below. */
    public static MapItem createCarMarker(Context context, int carType, int state, String name) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_device_name, null);
        ((ImageView) view.findViewById(R.id.carName_Iv)).setImageResource(getIconRes(carType == 0 ? 3 : carType, state));
        ((TextView) view.findViewById(R.id.nameTv)).setText(name);
        return MapFactory.Companion.fromView2(view);
    }
}
