/*
 * Checks what each chaos event leaves in the world, with one test per event plus one for the trap
 * listener. The server, plugin, world and both players are static fields, so the static
 * initialisers build them once, in text order, and the plugin is loaded before anyone joins.
 * Whatever a test spawns or changes stays for the tests that follow. Checks that span the whole
 * world, such as every cow or every entity, therefore also see what earlier tests left. Moving
 * each test onto new ground keeps the 2-block searches made by near apart.
 */
package me.welleno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import me.welleno.Logic.ChaosEvents.Beneficial.EnchantmentEvent;
import me.welleno.Logic.ChaosEvents.Beneficial.FreePetEvent;
import me.welleno.Logic.ChaosEvents.Beneficial.ItemGiveEvent;
import me.welleno.Logic.ChaosEvents.Beneficial.MooshroomificationEvent;
import me.welleno.Logic.ChaosEvents.Beneficial.ObtainTargetEvent;
import me.welleno.Logic.ChaosEvents.Beneficial.SuperPickaxeEvent;
import me.welleno.Logic.ChaosEvents.Negative.AnvilDropEvent;
import me.welleno.Logic.ChaosEvents.Negative.BeeSwarmEvent;
import me.welleno.Logic.ChaosEvents.Negative.BlockSwitchEvent;
import me.welleno.Logic.ChaosEvents.Negative.CreeperChargeEvent;
import me.welleno.Logic.ChaosEvents.Negative.DropInventoryEvent;
import me.welleno.Logic.ChaosEvents.Negative.EntitySwitchEvent;
import me.welleno.Logic.ChaosEvents.Negative.FlingEvent;
import me.welleno.Logic.ChaosEvents.Negative.LightningEvent;
import me.welleno.Logic.ChaosEvents.Negative.PiglinificationEvent;
import me.welleno.Logic.ChaosEvents.Negative.RespawnEvent;
import me.welleno.Logic.ChaosEvents.Negative.TrapFoodEvent;
import me.welleno.Logic.ChaosEvents.Negative.ZombificationEvent;
import me.welleno.Logic.ChaosEvents.Neutral.BiomeSwitchEvent;
import me.welleno.Logic.ChaosEvents.Neutral.MaxHealthChangeEvent;
import me.welleno.Logic.ChaosEvents.Neutral.RandomPotionEvent;
import me.welleno.Logic.ChaosEvents.Neutral.RidingEvent;
import me.welleno.Logic.ChaosEvents.Neutral.TimeSwitchEvent;
import me.welleno.Logic.ChaosEvents.Neutral.TreeEvent;
import me.welleno.Logic.ChaosEvents.Special.DinnerboneEvent;
import me.welleno.Logic.ChaosEvents.Special.JebEvent;
import me.welleno.Logic.ChaosEvents.Special.MegalovaniaEvent;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.block.Biome;
import org.bukkit.craftbukkit.v1_20_R2.CraftServer;
import org.bukkit.craftbukkit.v1_20_R2.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Bee;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Piglin;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Villager;
import org.bukkit.entity.ZombieVillager;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each event is run with execute() on two players, moved to fresh ground before every test. */
class ChaosEventsTest {
    /**
     * Runs first among the static steps: the static block below loads the plugin before alice and
     * bob are created by joining.
     */
    static final CraftServer server = new CraftServer();
    static {
        server.loadPlugin(ChaosEventsTest.class.getClassLoader());
    }
    static final CraftPlayer alice = server.join("Alice"), bob = server.join("Bob");
    /**
     * The list order sets each player's offset in moveToFreshGround: alice at index 0, bob at
     * index 1.
     */
    static final List<CraftPlayer> players = List.of(alice, bob);
    /**
     * Every spawn, block read and world-wide entity query in these tests goes through this first
     * world.
     */
    static final World world = Bukkit.getWorlds().get(0);
    /**
     * Grows by 100 before each test and is never reset, so no test starts where an earlier one
     * ran. Example: the third test to run puts alice at x 300.5 and bob at x 320.5.
     */
    static int area;

    @BeforeEach
    void moveToFreshGround() {
        area += 100;
        for (CraftPlayer player : players) {
            // bob stands 20 blocks from alice along x, so near's 2-block box around one player
            // never reaches the other. The .5 puts each player in the middle of a block.
            player.teleport(new Location(world, area + players.indexOf(player) * 20 + .5, 64, .5));
            // Only the inventory and potion effects are reset here; health attributes, passengers
            // and everything in the world carry over from earlier tests.
            player.getInventory().clear();
            player.clearActivePotionEffects();
        }
    }

    /**
     * Leaves out the null entries of getContents, so only real stacks are returned and an empty
     * inventory gives an empty list.
     */
    static List<ItemStack> items(Player player) {
        return Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).toList();
    }

    static <T extends Entity> List<T> near(Player player, Class<T> type) {
        // getNearbyEntities takes half-sizes, so the box reaches 2 blocks each way from the player
        // and keeps only entities of the given type, already cast.
        return player.getNearbyEntities(2, 2, 2).stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * The spawn is offset one block on x and z, well inside near's reach, so the mob counts as
     * near that player.
     */
    static <T extends Entity> T spawnNear(Player player, Class<T> type) { return world.spawn(player.getLocation().add(1, 0, 1), type); }

    /* ----- Beneficial ----- */
    @Test
    void freePetGivesEachPlayerATamedPet() {
        new FreePetEvent().execute();
        // Owners are compared with ==, so the pet's owner must be this very player object.
        for (CraftPlayer player : players)
            assertTrue(near(player, Tameable.class).stream().anyMatch(pet -> pet.isTamed() && pet.getOwner() == player));
    }

    @Test
    void itemGiveGivesEachPlayerOneItem() {
        new ItemGiveEvent().execute();
        for (CraftPlayer player : players) {
            // Exactly one stack is expected, which holds only because the inventory was emptied
            // before the test.
            assertEquals(1, items(player).size());
            // isItem is false for materials that exist only as placed blocks, so the given
            // material must be one a player can hold.
            assertTrue(items(player).get(0).getType().isItem());
        }
    }

    @Test
    void mooshroomificationTurnsEveryCowIntoAMooshroom() {
        Cow cow = spawnNear(alice, Cow.class);
        new MooshroomificationEvent().execute();
        // isValid turns false once the original cow has been removed from the world.
        assertFalse(cow.isValid());
        assertEquals(1, near(alice, MushroomCow.class).size());
        // MushroomCow is a kind of Cow, so this world-wide check fails if any plain cow is left
        // anywhere, including one from an earlier test.
        assertTrue(world.getEntitiesByClass(Cow.class).stream().allMatch(MushroomCow.class::isInstance));
    }

    @Test
    void obtainTargetCopiesTheBlockLookedAtAndNothingFromTheSky() {
        // Pitch 90 looks straight down and -90 looks straight up, so alice faces the ground under
        // her feet and bob faces empty sky.
        alice.teleport(new Location(world, area + .5, 64, .5, 0, 90));
        bob.teleport(new Location(world, area + 20.5, 64, .5, 0, -90));
        new ObtainTargetEvent().execute();
        // The list must hold one stack of stone, the material of the ground alice looks at, and
        // nothing else.
        assertEquals(List.of(Material.STONE), items(alice).stream().map(ItemStack::getType).toList());
        assertTrue(items(bob).isEmpty());
    }

    @Test
    void superPickaxeGivesEachPlayerTheNearlyBrokenPickaxe() {
        new SuperPickaxeEvent().execute();
        for (CraftPlayer player : players) {
            ItemStack pickaxe = items(player).get(0);
            assertEquals(Material.NETHERITE_PICKAXE, pickaxe.getType());
            // DIG_SPEED is checked by exact level; getEnchants returns null for an absent
            // enchantment, and the comparison then fails.
            assertEquals(255, pickaxe.getItemMeta().getEnchants().get(Enchantment.DIG_SPEED));
            assertEquals(1981, ((Damageable) pickaxe.getItemMeta()).getDamage());
        }
    }

    @Test
    void enchantmentEnchantsTheHeldItemAndLeavesAnEmptyHandEmpty() {
        // The inventory is empty, so addItem puts the stone in the first slot, which this test
        // expects to be alice's main hand.
        alice.getInventory().addItem(new ItemStack(Material.STONE));
        new EnchantmentEvent().execute();
        var enchants = alice.getInventory().getItemInMainHand().getItemMeta().getEnchants();
        // The enchantment and its level are random, so the test checks for a single enchantment
        // whose level lies within its own range.
        assertEquals(1, enchants.size());
        enchants.forEach((enchantment, level) -> assertTrue(level >= 1 && level <= enchantment.getMaxLevel()));
        // bob's hand holds air, which has no meta, so it must still be air afterwards and his
        // inventory still empty.
        assertEquals(Material.AIR, bob.getInventory().getItemInMainHand().getType());
        assertTrue(items(bob).isEmpty());
    }

    /* ----- Negative ----- */
    @Test
    void anvilDropPutsAnAnvilAbovePlayers() {
        new AnvilDropEvent().execute();
        // The anvil is looked for exactly 25 blocks straight above each player's position.
        for (CraftPlayer player : players) assertEquals(Material.ANVIL, player.getLocation().add(0, 25, 0).getBlock().getType());
    }

    @Test
    void beeSwarmSendsTenAngryBeesAtEachPlayer() {
        new BeeSwarmEvent().execute();
        // Bees are counted across the whole world, keeping only those angry and aimed at this
        // player, and each player must have exactly ten.
        for (CraftPlayer player : players)
            assertEquals(10, world.getEntitiesByClass(Bee.class).stream().filter(bee -> bee.getTarget() == player && bee.getAnger() > 0).count());
    }

    @Test
    void blockSwitchTurnsTheGroundAroundEachPlayerIntoOneSolidMaterial() {
        // A log one block down and two along x adds a second ground material, so finding one
        // material afterwards shows the switch replaced it too.
        alice.getLocation().add(2, -1, 0).getBlock().setType(Material.OAK_LOG);
        new BlockSwitchEvent().execute();
        Set<Material> ground = new HashSet<>();
        // Reads an 11 by 11 square, from -5 to 5 on x and z, one block below alice's feet; every
        // block must be the same solid material.
        for (int x = -5; x <= 5; x++)
            for (int z = -5; z <= 5; z++) ground.add(alice.getLocation().add(x, -1, z).getBlock().getType());
        assertEquals(1, ground.size());
        assertTrue(ground.iterator().next().isSolid());
        // The block two above her feet must still be air, so the switch must not have filled the
        // space above the ground.
        assertEquals(Material.AIR, alice.getLocation().add(0, 2, 0).getBlock().getType());
    }

    @Test
    void creeperChargePowersCreepers() {
        Creeper creeper = spawnNear(alice, Creeper.class);
        new CreeperChargeEvent().execute();
        // The creeper spawned next to alice must now be charged.
        assertTrue(creeper.isPowered());
    }

    @Test
    void entitySwitchReplacesTheEntitiesNearPlayersButNotPlayers() {
        Pig pig = spawnNear(alice, Pig.class);
        // many draws, none of them the player type: it is alive too, but cannot be spawned
        for (int i = 0; i < 300; i++) new EntitySwitchEvent().execute();
        // The pig is checked once the runs are over, so a replacement in any of them makes it
        // invalid.
        assertFalse(pig.isValid());
        // Players are filtered out, and exactly one other entity must remain near alice after all
        // the swaps.
        assertEquals(1, near(alice, Entity.class).stream().filter(e -> !(e instanceof Player)).count());
        assertTrue(alice.isValid() && bob.isValid());
    }

    @Test
    void flingSendsPlayersAlongTheirView() {
        new FlingEvent().execute();
        // Each player, whatever their facing, must end up with a speed of exactly 5; the 1e-9
        // allows for rounding in the vector length.
        for (CraftPlayer player : players) assertEquals(5, player.getVelocity().length(), 1e-9);
    }

    @Test
    void lightningStrikesEachPlayer() {
        // With a box of half-size 0, the strike must sit exactly at each player's position.
        new LightningEvent().execute();
        for (CraftPlayer player : players)
            assertTrue(player.getNearbyEntities(0, 0, 0).stream().anyMatch(LightningStrike.class::isInstance));
    }

    @Test
    void piglinificationTurnsPigsIntoPiglins() {
        Pig pig = spawnNear(alice, Pig.class);
        new PiglinificationEvent().execute();
        assertFalse(pig.isValid());
        assertEquals(1, near(alice, Piglin.class).size());
    }

    @Test
    void respawnSendsPlayersToTheSpawnWithResistance() {
        new RespawnEvent().execute();
        for (CraftPlayer player : players) {
            // x and z of 0.5 are the middle of block 0, 0, where this test expects the spawn.
            assertEquals(0.5, player.getLocation().x());
            assertEquals(0.5, player.getLocation().z());
            assertTrue(player.getActivePotionEffects().stream().anyMatch(e -> e.getType() == PotionEffectType.DAMAGE_RESISTANCE));
        }
    }

    @Test
    void trapFoodGivesEachPlayerAnEnchantedGoldenApple() {
        new TrapFoodEvent().execute();
        // Only the apple's type is checked here; its trap tag is tested through the listener in
        // the last test.
        for (CraftPlayer player : players) assertEquals(Material.ENCHANTED_GOLDEN_APPLE, items(player).get(0).getType());
    }

    @Test
    void zombificationZombifiesVillagers() {
        Villager villager = spawnNear(alice, Villager.class);
        new ZombificationEvent().execute();
        // As with the pig, the villager must be gone and one zombie villager must stand near
        // alice.
        assertFalse(villager.isValid());
        assertEquals(1, near(alice, ZombieVillager.class).size());
    }

    @Test
    void dropInventoryDropsEverythingAtThePlayersFeet() {
        // Two different stacks go in; afterwards her inventory must be empty, with item entities
        // of both types lying exactly at her position.
        alice.getInventory().addItem(new ItemStack(Material.STONE), new ItemStack(Material.ANVIL));
        new DropInventoryEvent().execute();
        assertTrue(items(alice).isEmpty());
        // The drops are compared as sets, so their order does not matter and two stacks of one
        // type would count as one.
        assertEquals(Set.of(Material.STONE, Material.ANVIL), Set.copyOf(alice.getNearbyEntities(0, 0, 0).stream()
                .filter(Item.class::isInstance).map(e -> ((Item) e).getItemStack().getType()).toList()));
    }

    /* ----- Neutral ----- */
    @Test
    void biomeSwitchGivesThePlayersChunkOneBiomeAndResendsIt() {
        new BiomeSwitchEvent().execute();
        // Chunk coordinates times 16 give the x and z of the chunk's first block, e.g. chunk 6
        // starts at block 96.
        int chunkX = alice.getChunk().getX() * 16, chunkZ = alice.getChunk().getZ() * 16;
        Set<Biome> biomes = new HashSet<>();
        // Samples all 256 columns of the chunk at the lowest height, at 64 and at the highest, 768
        // lookups in all, which must find a single biome.
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y : new int[] {world.getMinHeight(), 64, world.getMaxHeight() - 1}) biomes.add(world.getBiome(chunkX + x, y, chunkZ + z));
        assertEquals(1, biomes.size());
        // c is the player's connection; its recorded packets must not be empty, showing that
        // something was sent to each player.
        for (CraftPlayer player : players) assertFalse(player.getHandle().c.getSentPackets().isEmpty());
    }

    @Test
    void maxHealthChangeGivesEveryoneTheSameMaxHealthFrom10To40() {
        // Max health starts at 1, so a value from 10 to 40 afterwards shows the event set it.
        alice.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(1);
        new MaxHealthChangeEvent().execute();
        double health = alice.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue();
        assertTrue(health >= 10 && health <= 40);
        // bob must end up with exactly alice's value, so everyone shares a single draw.
        assertEquals(health, bob.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue());
    }

    @Test
    void randomPotionGivesEachPlayerAnEffectOf100To2399Ticks() {
        new RandomPotionEvent().execute();
        for (CraftPlayer player : players) {
            // Reads only the first active effect; effects were cleared before the test, so it can
            // only come from the event.
            PotionEffect effect = player.getActivePotionEffects().iterator().next();
            // Durations are in ticks: 100 to 2399 is 5 seconds up to just under 2 minutes at 20
            // ticks a second.
            assertTrue(effect.getDuration() >= 100 && effect.getDuration() < 2400);
        }
    }

    @Test
    void ridingPutsEveryChickenOnOnePlayer() {
        spawnNear(alice, Chicken.class);
        spawnNear(bob, Chicken.class);
        new RidingEvent().execute();
        // Chickens are gathered from the whole world, including any from earlier tests, and all of
        // them must ride the same player.
        assertTrue(players.stream().anyMatch(p -> p.getPassengers().containsAll(world.getEntitiesByClass(Chicken.class))));
    }

    @Test
    void timeSwitchSetsATimeOfDay() {
        // The time starts at 99999, outside the 0 to 23999 ticks of one day, and afterwards it
        // must lie within a day.
        world.setTime(99999);
        new TimeSwitchEvent().execute();
        assertTrue(world.getTime() >= 0 && world.getTime() < 24000);
    }

    @Test
    void treeGrowsATreeAtEachPlayer() {
        new TreeEvent().execute();
        // The log must stand in the player's own block, as the base of the trunk.
        for (CraftPlayer player : players) assertEquals(Material.OAK_LOG, player.getLocation().getBlock().getType());
    }

    /* ----- Special ----- */
    @Test
    void dinnerboneNamesEveryEntityDinnerboneOrGrumm() {
        spawnNear(alice, Sheep.class);
        new DinnerboneEvent().execute();
        // Every entity in the world, not only the sheep spawned here, must carry one of the two
        // names, with the name hidden.
        for (Entity entity : world.getEntities()) {
            assertTrue(List.of(Component.text("Dinnerbone"), Component.text("Grumm")).contains(entity.customName()));
            assertFalse(entity.isCustomNameVisible());
        }
    }

    @Test
    void jebNamesEverySheepJeb() {
        Sheep sheep = spawnNear(alice, Sheep.class);
        new JebEvent().execute();
        assertEquals(Component.text("jeb_"), sheep.customName());
    }

    @Test
    void megalovaniaSummonsSansAndPlaysFourNotes() {
        new MegalovaniaEvent().execute();
        // get(0) throws, failing the test, if no skeleton stands within 2 blocks of alice.
        Skeleton sans = near(alice, Skeleton.class).get(0);
        EntityEquipment outfit = sans.getEquipment();
        // The chestplate, leggings and boots must each be leather with a colour set; a missing
        // piece or other meta fails the test with an exception.
        for (ItemStack piece : List.of(outfit.getChestplate(), outfit.getLeggings(), outfit.getBoots()))
            assertNotNull(((LeatherArmorMeta) piece.getItemMeta()).getColor());
        assertEquals(1, alice.getHeardNotes().size());
        // One note plays at once, and 13 more ticks must bring the count to four.
        server.tick(13);
        assertEquals(4, alice.getHeardNotes().size());
    }

    /* ----- Listener ----- */
    @Test
    void eatingATrappedAppleSpringsTheTrapButAnOrdinaryOneDoesNot() {
        new TrapFoodEvent().execute();
        // alice eats the stack in her main hand, where the event's apple landed in her emptied
        // inventory; bob eats a plain apple with no tag.
        Bukkit.getPluginManager().callEvent(new PlayerItemConsumeEvent(alice, alice.getInventory().getItemInMainHand()));
        Bukkit.getPluginManager().callEvent(new PlayerItemConsumeEvent(bob, new ItemStack(Material.ENCHANTED_GOLDEN_APPLE)));
        assertTrue(alice.getActivePotionEffects().stream().anyMatch(e -> e.getType() == PotionEffectType.POISON));
        // callEvent only runs listeners and no food is eaten, so bob, whose apple has no tag, must
        // end up with no effects at all.
        assertTrue(bob.getActivePotionEffects().isEmpty());
    }
}
