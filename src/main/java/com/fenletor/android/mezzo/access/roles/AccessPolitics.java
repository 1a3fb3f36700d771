/*
 * Decides whether the signed-in hub user may perform an action by mapping every AccessPermission
 * and UserPermission value to a resolver that judges that user's role. The private constructor of
 * the lazily created singleton fills both maps once. checkAccessPermission and checkUserPermission
 * then share one check routine, which reads the hub and its unit user from HubManager, looks up
 * the resolver and passes it the role. User-management resolvers also receive the target user, so
 * a role can act on some users and not on others.
 */
package com.fenletor.android.mezzo.access.roles;

import android.util.Log;

import com.fenletor.android.mezzo.api.model.UnitUser;
import com.fenletor.android.mezzo.model.Mezzo;
import com.fenletor.android.mezzo.model.types.UserType;
import com.fenletor.android.mezzo.utils.HubManager;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Func2;

import static com.fenletor.android.mezzo.access.roles.AccessPermission.*;
import static com.fenletor.android.mezzo.access.roles.UserPermission.*;
import static com.fenletor.android.mezzo.model.types.UserType.ADMIN;
import static com.fenletor.android.mezzo.model.types.UserType.FAMILY;
import static com.fenletor.android.mezzo.model.types.UserType.GUEST;
import static com.fenletor.android.mezzo.model.types.UserType.SUB_ADMIN;

public class AccessPolitics implements IAccessPolitics {

    /**
     * Created on the first getInstance call; because the method is synchronized, concurrent first
     * calls still create only one instance.
     */
    private static AccessPolitics instance;
    private static final String TAG = "AccessPolitics";

    /**
     * Every value stored here is a UserDemoAccess wrapper added by register(UserPermission, ...).
     */
    private HashMap<UserPermission, UserAccessResolver> userResolverMap = new HashMap<>();
    private HashMap<AccessPermission, AccessResolver> accessResolverMap = new HashMap<>();

    public synchronized static AccessPolitics getInstance() {
        if (instance == null)
            instance = new AccessPolitics();
        return instance;
    }

    private AccessPolitics() {
        register(USER_LIST, new AllUsersAccess());
        register(USER_APPROVE_REJECT, new OnlyAdminAccess());
        // The lambda looks up the USER_LIST resolver when a check runs, not at registration. That
        // resolver allows everyone, so the result is true only for ADMIN, and SUB_ADMIN is refused
        // here even though OnlyAdminAccess would admit it.
        register(USER_REQUESTS_LIST, (type, user) -> (getUserResolverFor(USER_LIST)).check(type, user) && type == ADMIN);
        register(USER_EDIT, this::checkUserEdit);
        register(UserPermission.USER_DELETE, this::checkUserDelete);


        // Each value of both enums gets a resolver in this constructor. A value added to either
        // enum without a register call makes check throw IllegalStateException.
        register(new AccessPermission[]{DEVICE_ADD, DEVICE_EDIT, DEVICE_REMOVE, COLOR_OPTIONS, AccessPermission.CAMERA}, new OnlyAdminAccess());
        register(ZONE_EDIT, new OnlyAdminAccess());

        register(new AccessPermission[]{SCENE_ADD, SCENE_DELETE, SCENE_EDIT, SCENE_CHANGE_ACTIVATION_STATUS}, new OnlyAdminAccess());
        register(SCENE_ACTIVATE, new AllUsersAccess());
        register(SCENE_LIST, new ExcludeGuestAccess());

        register(GEOFENCES_EDIT, new OnlyAdminAccess());
        register(GEOFENCES, new ExcludeGuestAccess());

        register(ROOMS_GROUPS_EDIT, new OnlyAdminAccess());

        register(new AccessPermission[]{MEZZO_SETTINGS, SECURITY_RULES, ZWAVE_SETTINGS, CLOUD_CONNECTION, BUY_DEVICES, FIRMWARE_UPDATE, DEVELOPER_OPTIONS}, new OnlyAdminAccess());
        register(new AccessPermission[]{ARM_DISARM, ARM_PERIMETER, PANIC}, new ExcludeGuestAccess());
        register(HEALTH_ALERT, new ExcludeGuestAccess());
        register(new AccessPermission[]{RESET, AccessPermission.TIMERS_EDIT}, new OnlyAdminAccess());

        register(WIFI_EDIT, new OnlyAdminAccess());
    }

    /**
     * Registers the same resolver instance under each permission; a later register call for the
     * same key replaces the earlier entry.
     */
    private void register(AccessPermission[] permissions, AccessResolver resolver) {
        for (AccessPermission permission : permissions)
            register(permission, resolver);
    }

    private void register(AccessPermission permission, AccessResolver resolver) {
        accessResolverMap.put(permission, resolver);
    }

    private void register(UserPermission[] permissions, UserAccessResolver resolver) {
        for (UserPermission permission : permissions)
            register(permission, resolver);
    }

    private void register(UserPermission permission, UserAccessResolver resolver) {
        userResolverMap.put(permission, new UserDemoAccess(resolver));
    }

    private UserAccessResolver getUserResolverFor(UserPermission permission) {
        return userResolverMap.get(permission);
    }

    @Override
    public boolean checkAccessPermission(AccessPermission permission) {
        return check(accessResolverMap, permission, (type, resolver) -> resolver.check(type));
    }

    public boolean checkUserPermission(UserPermission permission, UnitUser user) {
        // A null target user throws only after the authorization, hub, resolver and unit user
        // steps in check have passed; before that the method returns false without looking at it.
        return check(userResolverMap, permission, (type, resolver) -> {
            if (user == null)
                throw new IllegalArgumentException("Null permission parameter");
            return resolver.check(type, user);
        });
    }

    private <P, R> boolean check(Map<P, R> map, P permission, Func2<UserType, R, Boolean> func) {
        // Authorization and the hub are tested before the map lookup, so an unregistered
        // permission returns false rather than throwing while there is no authorized hub.
        Mezzo hub = HubManager.INSTANCE.getHub();
        if (!HubManager.INSTANCE.isAuthorized() || hub == null)
            return false;

        R resolver = map.get(permission);
        if (resolver == null)
            throw new IllegalStateException("Unregistered permission to resolve: " + permission);
        UnitUser unitUser = hub.getUnitUser();
        // A missing unit user is logged and treated as a denial instead of a failure.
        if (unitUser == null) {
            Log.e(TAG, "Unit user was not retrieved");
            return false;
        }
        // Only the unit user's role reaches the resolver. For example, a GUEST asking for
        // GEOFENCES gets ExcludeGuestAccess.check(GUEST), which is false.
        return func.call(unitUser.getRole(), resolver);
    }


    /**
     * ADMIN may edit any user, and SUB_ADMIN only targets whose role is FAMILY or GUEST. A
     * SUB_ADMIN editing another SUB_ADMIN gets false, and FAMILY or GUEST callers always get
     * false.
     */
    private boolean checkUserEdit(UserType role, UnitUser user) {
        return role == ADMIN || (role == SUB_ADMIN && (user.getRole() == FAMILY || user.getRole() == GUEST));
    }

    /**
     * Applies the same rule as checkUserEdit to deletion.
     */
    private boolean checkUserDelete(UserType role, UnitUser user) {
        return role == ADMIN || (role == SUB_ADMIN && (user.getRole() == FAMILY || user.getRole() == GUEST));
    }


    private static class AllUsersAccess implements AccessResolver, UserAccessResolver {
        @Override
        public boolean check(UserType type) {
            return true;
        }

        @Override
        public boolean check(UserType type, UnitUser user) {
            return true;
        }
    }

    private static class ExcludeGuestAccess implements AccessResolver, UserAccessResolver {

        @Override
        public boolean check(UserType type) {
            return type != UserType.GUEST;
        }

        @Override
        public boolean check(UserType type, UnitUser user) {
            return type != UserType.GUEST;
        }
    }

    private static class OnlyAdminAccess implements AccessResolver, UserAccessResolver {

        @Override
        public boolean check(UserType type) {
            // Admits SUB_ADMIN as well as ADMIN.
            return type == UserType.ADMIN || type == UserType.SUB_ADMIN;
        }

        @Override
        public boolean check(UserType type, UnitUser user) {
            return type == UserType.ADMIN || type == UserType.SUB_ADMIN;
        }
    }

    private interface AccessResolver {
        boolean check(UserType type);
    }

    private interface UserAccessResolver {
        boolean check(UserType type, UnitUser user);
    }

    /**
     * Passes each call to the wrapped resolver and adds no rule of its own.
     */
    private static class UserDemoAccess implements UserAccessResolver {

        UserAccessResolver origin;

        UserDemoAccess(UserAccessResolver resolver) {
            origin = resolver;
        }

        @Override
        public boolean check(UserType type, UnitUser user) {
            return origin.check(type, user);
        }
    }
}
