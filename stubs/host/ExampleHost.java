// Stand-in for the host: the example that does the game's and the loader's part for Archaeology Chaos, and plays
// one excavation end to end. Arguments: block id, biome id, held item id (default minecraft:brush), and "esc" to
// leave the screen at once.
package host;

import com.pelrora.archaeologychaos.ArchaeologyChaos;
import com.pelrora.archaeologychaos.ArchaeologyChaosClient;
import com.pelrora.archaeologychaos.client.gui.ExcavationGrid;
import com.pelrora.archaeologychaos.client.gui.ExcavationTheme;
import com.pelrora.archaeologychaos.event.ArchaeologyEvents;
import com.pelrora.archaeologychaos.network.payload.S2COpenBrushScreenPayload;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class ExampleHost {
    public static final BlockPos POS = new BlockPos(0, 64, 0);
    public static final ResourceLocation SALVAGE_SHERD = ResourceLocation.withDefaultNamespace("adventure/salvage_sherd");
    /** Another mod's brushable block, with no block entity. */
    public static final Block SUSPICIOUS_DIRT = BuiltInRegistries.BLOCK.register(
            ResourceLocation.fromNamespaceAndPath("betterarcheology", "suspicious_dirt"), new BrushableBlock(Blocks.DIRT, SoundType.GRAVEL));
    private static final Map<String, Set<TagKey<Biome>>> BIOME_TAGS = Map.of(
            "minecraft:ocean", Set.of(BiomeTags.IS_OCEAN),
            "minecraft:deep_ocean", Set.of(BiomeTags.IS_OCEAN, BiomeTags.IS_DEEP_OCEAN),
            "minecraft:beach", Set.of(BiomeTags.IS_BEACH));

    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final IEventBus gameBus = BusBuilder.builder().build();
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = Minecraft.getInstance();
    public ServerLevel level;
    public ServerPlayer player;

    /** Loads the mod as NeoForge does, and the server's loot tables and advancement. */
    public ExampleHost() {
        new ArchaeologyChaos(modBus, new ModContainer());
        new ArchaeologyChaosClient();
        subscribe(ArchaeologyEvents.class);
        subscribe(ArchaeologyChaosClient.class);
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());

        server.reloadableRegistries().lootTables.putAll(Map.of(
                table("desert_pyramid"), new LootTable(Items.ARCHER_POTTERY_SHERD, Items.DIAMOND, Items.GUNPOWDER),
                table("trail_ruins_rare"), new LootTable(Items.BURN_POTTERY_SHERD, Items.EMERALD, Items.GOLD_NUGGET),
                table("ocean_ruin_warm"), new LootTable(Items.ANGLER_POTTERY_SHERD, Items.COAL, Items.WHEAT),
                table("ocean_ruin_cold"), new LootTable(Items.BLADE_POTTERY_SHERD, Items.EMERALD, Items.COAL)));
        server.getAdvancements().advancements.put(SALVAGE_SHERD, new AdvancementHolder(SALVAGE_SHERD, List.of("has_sherd")));
    }

    public static ResourceKey<LootTable> table(String name) {
        return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("archaeology/" + name));
    }

    /** Registers a subscriber class on the bus its events belong to. */
    private void subscribe(Class<?> subscriber) {
        // The bus is chosen from the event types of the annotated methods, whereas NeoForge's
        // @EventBusSubscriber takes it from the annotation's bus value.
        boolean modBusEvents = Arrays.stream(subscriber.getDeclaredMethods())
                .filter(method -> method.isAnnotationPresent(SubscribeEvent.class))
                .allMatch(method -> IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]));
        (modBusEvents ? modBus : gameBus).register(subscriber);
    }

    /** Lays out the level with the block at POS, the player holding the item, and the client connected as them. */
    public void scene(String blockId, String biomeId, String heldItemId) {
        level = new ServerLevel(server, tag -> BIOME_TAGS.getOrDefault(biomeId, Set.of()).contains(tag), System.nanoTime());
        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(blockId));
        level.setBlockAndUpdate(POS, block.defaultBlockState());
        if (block instanceof BrushableBlock && blockId.startsWith("minecraft:")) {
            boolean ocean = biomeId.contains("ocean");
            level.setBlockEntity(POS, new BrushableBlockEntity(table(block == Blocks.SUSPICIOUS_GRAVEL
                    ? (ocean ? "ocean_ruin_cold" : "trail_ruins_rare") : (ocean ? "ocean_ruin_warm" : "desert_pyramid"))));
        }
        player = new ServerPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(heldItemId))));
        client.player = new LocalPlayer();
        client.connection = new ClientPacketListener(player);
        client.screen = null;
    }

    public PlayerInteractEvent.RightClickBlock rightClick(InteractionHand hand) {
        return gameBus.post(new PlayerInteractEvent.RightClickBlock(player, hand, POS));
    }

    /** Waits for the board to slide into place, then brushes (left) and picks (right) every tile, three times over. */
    public void clearTiles() throws InterruptedException {
        Thread.sleep(300);
        for (int pass = 0; pass < 3; pass++) {
            if (pass > 0) frames(3);
            for (int row = 0; row < ExcavationGrid.GRID_SIZE; row++) {
                for (int col = 0; col < ExcavationGrid.GRID_SIZE; col++) {
                    click(row, col, 0);
                    click(row, col, 1);
                }
            }
        }
    }

    public void click(int row, int col, int button) {
        Screen screen = client.screen;
        int gridDim = ExcavationGrid.GRID_SIZE * ExcavationGrid.TILE_SIZE;
        double x = (screen.width - gridDim) / 2 + col * ExcavationGrid.TILE_SIZE + 8;
        double y = (screen.height - gridDim) / 2 + row * ExcavationGrid.TILE_SIZE + 8;
        screen.mouseClicked(x, y, button);
        screen.mouseReleased(x, y, button);
    }

    /** Renders frames, one tick apart, while the screen stays open. */
    public void frames(int count) {
        Screen screen = client.screen;
        for (int i = 0; i < count && client.screen == screen; i++) {
            screen.render(new GuiGraphics(), screen.width / 2, screen.height / 2, 1.0f);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ExampleHost host = new ExampleHost();
        host.scene(args[0], args[1], args.length > 2 ? args[2] : "minecraft:brush");
        PlayerInteractEvent.RightClickBlock event = host.rightClick(InteractionHand.MAIN_HAND);
        System.out.println("right-click taken over: " + event.isCanceled() + " (" + event.getCancellationResult() + ")");
        if (host.client.screen != null) {
            S2COpenBrushScreenPayload opened = (S2COpenBrushScreenPayload) host.client.getConnection().received.get(0);
            System.out.println("screen opened with: " + opened.rewards() + ", theme "
                    + new ExcavationTheme(opened.blockId(), opened.isGravel()).getTranslationKey());
            if (args.length > 3 && args[3].equals("esc")) {
                host.client.screen.onClose();
            } else {
                host.clearTiles();
                host.frames(200);
            }
            System.out.println("screen closed: " + (host.client.screen == null));
        }
        System.out.println("dropped: " + host.level.drops);
        System.out.println("brush damage: " + host.player.getMainHandItem().getDamageValue());
        System.out.println("salvage_sherd done: " + host.player.getAdvancements()
                .getOrStartProgress(host.server.getAdvancements().get(SALVAGE_SHERD)).isDone());
        System.out.println("block now: " + BuiltInRegistries.BLOCK.getKey(host.level.getBlockState(POS).getBlock()));
    }
}
