package obfuscated;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The interface factory serves each module under its interface type; a module that loads later,
 * like the SSO module, registers itself and is then served under its type.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {

    @Test
    public void coreModulesAndLateRegistrationsAreServedUnderTheirType() {
        ServiceRegistry.instance = null;
        ServiceRegistry registry = ServiceRegistry.getInstance();

        assertSame(CallsManager.getInstance(), registry.getInterface(InterfaceType.ENUM_CALLS_INTERFACE));
        assertSame(GroupService.getInstance(), registry.getInterface(InterfaceType.ENUM_GROUPS_INTERFACE));

        assertNull(registry.getService(InterfaceType.ENUM_SSO_INTERFACE));
        Object sso = new Object();
        registry.registerInterface(InterfaceType.ENUM_SSO_INTERFACE, sso);
        assertSame(sso, registry.getService(InterfaceType.ENUM_SSO_INTERFACE));
        assertSame(sso, registry.getInterface(InterfaceType.ENUM_SSO_INTERFACE));
    }
}
